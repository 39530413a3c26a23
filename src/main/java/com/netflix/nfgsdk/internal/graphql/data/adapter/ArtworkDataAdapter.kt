/*
 * Reads and writes ArtworkData, whose only field "artwork" is a nested object handled by
 * UrlAdapter. fromJson loops over the names until selectName stops matching, and toJson forwards
 * to writeData.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Artwork
import com.netflix.nfgsdk.internal.graphql.data.ArtworkData

internal object ArtworkDataAdapter: Adapter<ArtworkData> {
  private val RESPONSE_NAMES = listOf("artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData {
    var _artwork: Artwork? = null
    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested object around UrlAdapter, and nullable() lets an
        // explicit JSON null come through as a null artwork.
        0 -> _artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If "artwork" never appears, the result still builds with a null artwork; if the key repeats,
    // the last value read wins.
    return ArtworkData(
      artwork = _artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkData
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkData
  ) {
    writer.name("artwork")
    UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }

  const val VERSION = 8
}
