/*
 * Decodes and encodes NgpCurrentPlayer, an object identified by __typename whose remaining fields
 * are handled by FriendshipListAdapter. fromJson makes two passes over one JSON object: first it
 * scans for __typename, then it rewinds and lets FriendshipListAdapter read the same object from
 * its start. Writing stays flat, with __typename followed by FriendshipListAdapter's fields in the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlayer

public object TypenameUnionAdapter : Adapter<NgpCurrentPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpCurrentPlayer {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails with this explicit message, not with a NullPointerException.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Read the whole object again for the inline fragment's fields
    reader.rewind()
    // onNGPCurrentPlayer is read every time, whatever value __typename holds.
    val onNGPCurrentPlayer = FriendshipListAdapter.fromJson(reader, customScalarAdapters)
    return NgpCurrentPlayer(
      __typename = typename,
      onNGPCurrentPlayer = onNGPCurrentPlayer
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpCurrentPlayer,
  ) {
    writeTypenameUnion(writer, customScalarAdapters, value)
  }

  public fun writeTypenameUnion(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpCurrentPlayer,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so FriendshipListAdapter's fields become siblings of
    // __typename rather than a nested object.
    FriendshipListAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
  }
}
