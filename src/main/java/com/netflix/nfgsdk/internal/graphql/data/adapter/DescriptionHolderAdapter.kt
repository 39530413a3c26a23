/*
 * Maps a PlayerBlockNotFoundError to and from JSON through a single nullable description field. A
 * missing description never makes reading fail; it just leaves the value null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerBlockNotFoundError

object DescriptionHolderAdapter : Adapter<PlayerBlockNotFoundError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockNotFoundError {
    var _description: String? = null
    // Index 0 is the only match; any other result ends the loop and builds the error from what was
    // read so far, which is null if nothing was read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerBlockNotFoundError(description = _description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerBlockNotFoundError,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Emits one pair into an object the caller has already begun, and writes JSON null when
   * description is null.
   */
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerBlockNotFoundError,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
