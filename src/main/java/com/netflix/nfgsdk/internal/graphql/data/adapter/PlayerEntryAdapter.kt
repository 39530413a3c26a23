package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription5
import com.netflix.nfgsdk.internal.graphql.data.PlayerEntry

private val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")


/**
 * __typename and playerId are required; localizedDescription may be absent or null.
 */
public object PlayerEntryAdapter : Adapter<PlayerEntry> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerEntry {
    var __typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription5? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // JSON null maps to null here; any other value is passed to the nested adapter as an
        // object.
        2 -> localizedDescription =
            NullableValueHolderAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If __typename or playerId never appeared, the !! throws NullPointerException rather than
    // returning a partial entry.
    return PlayerEntry(__typename = __typename!!, playerId = playerId!!, localizedDescription =
        localizedDescription)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerEntry,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    // localizedDescription is always written, as JSON null when unset.
    writer.name("localizedDescription")
    NullableValueHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
