/*
 * Converts a JSON object with an optional "url" string to GameArtwork and back. fromJson reads
 * keys until selectName stops returning 0, and leaves url null when the key is absent or null.
 * writeValue writes the single key, with JSON null for a null url, and toJson just forwards to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GameArtwork

object UrlAdapter2 : Adapter<GameArtwork> {
  private val FIELD_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameArtwork {
    var url_: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A repeated "url" key overwrites the earlier value, so the last occurrence is kept.
        0 -> url_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameArtwork(
      url = url_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: GameArtwork
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: GameArtwork
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing object.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value_.url)
  }
}
