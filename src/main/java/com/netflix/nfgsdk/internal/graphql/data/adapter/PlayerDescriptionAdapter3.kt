/*
 * Converts a PlayerLookupError to and from a JSON object with "__typename", "playerId" and an
 * optional "localizedDescription" object. fromJson stores each field in a local by its index in
 * RESPONSE_NAMES, then builds the error. toJson writes the three pairs in that same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription1
import com.netflix.nfgsdk.internal.graphql.data.PlayerLookupError

public object PlayerDescriptionAdapter3 : Adapter<PlayerLookupError> {
  /**
   * The branch numbers 0, 1 and 2 in fromJson refer to positions in this list, so reordering it
   * changes which local each field lands in.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerLookupError {
    var __typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // A nested object read by NullableStringHolderAdapter; a JSON null gives null.
        2 -> localizedDescription =
            NullableStringHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename and playerId are required: if either never appears, its !! throws
    // NullPointerException and no error object is built.
    return PlayerLookupError(
      typename = __typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerLookupError,
  ) {
    // The type name is written back as read, so a round trip keeps the concrete type.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

    writer.name("localizedDescription")
    NullableStringHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
