/*
 * Converts RemoveFriendData, the result of the "ngpFriendship_removeFriend" field, and uses
 * FriendshipRemovalResultAdapter in buffered form for the nested object. The field is required in
 * both directions: neither reading nor writing allows it to be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRemovalResult
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendData

internal object RemoveFriendAdapter : Adapter<RemoveFriendData> {
  private val RESPONSE_NAMES = listOf(
    "ngpFriendship_removeFriend"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveFriendData {
    var friendshipRemovalResult: FriendshipRemovalResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> friendshipRemovalResult =
            FriendshipRemovalResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the response lacks "ngpFriendship_removeFriend", the variable stays null and the !!
    // throws rather than building a result with no outcome.
    return RemoveFriendData(
      friendshipRemovalResult = friendshipRemovalResult!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendData,
  ) {
    // The key must match the RESPONSE_NAMES entry so that fromJson can read this output back.
    writer.name("ngpFriendship_removeFriend")
    FriendshipRemovalResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.friendshipRemovalResult)
  }

  const val VERSION: Int = 8
}
