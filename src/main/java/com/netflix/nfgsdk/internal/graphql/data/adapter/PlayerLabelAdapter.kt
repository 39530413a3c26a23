/*
 * Converts a PlayerNotFoundError to and from JSON with a required "__typename", a required
 * "playerId" and an optional "localizedDescription" object. Fields are read in whatever order
 * selectName yields them and are only checked for presence when the result is built. Writing
 * always emits all three, with a null description written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescriptionValue
import com.netflix.nfgsdk.internal.graphql.data.PlayerNotFoundError

public object PlayerLabelAdapter : Adapter<PlayerNotFoundError> {
  /**
   * Position in this list is the index matched by the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerNotFoundError {
    var __typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescriptionValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringWrapperAdapter parses the nested object; nullable() maps JSON null to
        // null.
        2 -> localizedDescription =
            NullableStringWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Absence of __typename or playerId surfaces here as a NullPointerException from !!, after the
    // whole object has been consumed.
    return PlayerNotFoundError(
      typename = __typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerNotFoundError,
  ) {
    // toJson follows RESPONSE_NAMES order, matching what fromJson accepts.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

    writer.name("localizedDescription")
    NullableStringWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
