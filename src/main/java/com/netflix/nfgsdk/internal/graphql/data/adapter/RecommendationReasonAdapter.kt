/*
 * Converts a FriendshipRecommendation to and from an object with a recommendationReason string and
 * a nested player object. The reason goes through RecommendationReason.fromRawValue and rawValue,
 * and the player goes through MultiFragmentAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

internal object RecommendationReasonAdapter : Adapter<FriendshipRecommendation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : FriendshipRecommendation {
    var _recommendationReason: RecommendationReason? = null
    var _player: FriendshipPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The reason arrives as a plain JSON string; !! throws if nextString gives null.
        0 -> _recommendationReason = RecommendationReason.fromRawValue(reader.nextString()!!)
        // obj(true) hands MultiFragmentAdapter a buffered copy of the player object to read
        // between its braces.
        1 -> _player = MultiFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The keys may come in either order, but both are required; a missing one makes !! throw.
    return FriendshipRecommendation(
      recommendationReason = _recommendationReason!!,
      player = _player!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendation) {
    writer.name("recommendationReason")
    writer.value(value.recommendationReason.rawValue)
    writer.name("player")
    MultiFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
  }

  private val RESPONSE_NAMES = listOf("recommendationReason", "player")
}
