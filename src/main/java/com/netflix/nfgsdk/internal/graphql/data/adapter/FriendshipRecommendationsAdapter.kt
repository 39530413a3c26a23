/*
 * Reads and writes FriendshipRecommendations, made of a required string "id" and a required list
 * of recommendation objects parsed by RecommendationReasonAdapter without buffering. Both fields
 * must be present when reading. Writing emits id first, then friendshipRecommendations.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendations

object FriendshipRecommendationsAdapter : Adapter<FriendshipRecommendations> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "friendshipRecommendations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FriendshipRecommendations {
    var id: String? = null
    var friendshipRecommendations: List<FriendshipRecommendation>? = null

    // Keys may arrive in either order. Index 0 fills id, index 1 fills the list, and any other
    // result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // With obj(false), each element is read straight from the stream rather than buffered
        // first. The list() wrapper expects a JSON array, and [] yields an empty list.
        1 -> friendshipRecommendations = RecommendationReasonAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException when its key was missing from the response.
    return FriendshipRecommendations(
      id = id!!,
      friendshipRecommendations = friendshipRecommendations!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipRecommendations,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("friendshipRecommendations")
    RecommendationReasonAdapter.obj(false).list().toJson(writer,
        customScalarAdapters, value.friendshipRecommendations)
  }
}
