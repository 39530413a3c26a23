/*
 * Converts between JSON and OnNGPCurrentPlayer, an object with an id string and a friendships
 * array whose elements go through CreatedAtPlayerAdapter. fromJson accepts the two fields in any
 * order and requires both; if a name repeats, the later value overwrites the earlier one. toJson
 * writes them as id, then friendships.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CreatedAtPlayer
import com.netflix.nfgsdk.internal.graphql.data.OnNGPCurrentPlayer

object FriendshipListAdapter : Adapter<OnNGPCurrentPlayer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPCurrentPlayer {
    var id: String? = null
    var friendships: List<CreatedAtPlayer>? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() without true reads each element straight from the stream, with no buffering.
        1 -> friendships = CreatedAtPlayerAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing field leaves its variable null, and !! then throws NullPointerException; an empty
    // friendships array is accepted as an empty list.
    return OnNGPCurrentPlayer(
  id = id!!,
      friendships = friendships!! 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPCurrentPlayer,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("friendships")
    CreatedAtPlayerAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.friendships)
  }

  private val SelectionSet: List<String> = listOf(
    "id",
    "friendships",
  )
}
