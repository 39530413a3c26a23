/*
 * Maps a JSON object with one optional artwork field to and from Banner, delegating the artwork
 * object itself to ArtworkFieldsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtworkWrapperAdapter : Adapter<Banner> {
  private val RESPONSE_NAMES: List<String> = listOf("artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Banner {
    var _artwork: Artwork? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) reads the artwork object without buffering it, and nullable turns a JSON null
        // into null; if the key is absent, artwork also stays null.
        0 -> _artwork = ArtworkFieldsAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Banner(
      artwork = _artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Banner,
  ) {
    // The key is always written, with a JSON null when artwork is null.
    writer.name("artwork")
    ArtworkFieldsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.artwork)
  }

  const val VERSION: Int = 8
}
