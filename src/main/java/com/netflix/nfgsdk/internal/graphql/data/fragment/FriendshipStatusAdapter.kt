/*
 * Reads and writes a Friendship object whose only field is status, mapping between the JSON string
 * and the FriendshipStatus type through its raw value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

object FriendshipStatusAdapter : Adapter<Friendship> {
  private val RESPONSE_KEYS = listOf("status")

  /**
   * status is required: if the key never appears, _status stays null and the !! at construction
   * throws NullPointerException. A repeated status key replaces the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friendship {
    var _status: com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          val __status = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
          _status = FriendshipStatus.fromRawValue(__status)
        }
        else -> break
      }
    }

    return Friendship(
      status = _status!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friendship) {
    writer.name("status")
    // Writes the raw string directly, the reverse of the fromRawValue step in fromJson.
    writer.value(value.status.rawValue)
  }
}
