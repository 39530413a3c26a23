/*
 * Reads and writes a key and url pair as HorizontalArtwork, the item type of GameDetails'
 * horizontalArtworks list. Both fields are optional strings, so fromJson never fails on a missing
 * one. writeFragment writes both names and puts null where a value is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyUrlAdapter : Adapter<HorizontalArtwork> {
  private val FIELD_NAMES: List<String> = listOf(
    "key",
    "url"
  )

  /**
   * Runs inside an object already opened by its obj wrapper. For example {"url":"u"} yields
   * HorizontalArtwork(key = null, url = "u").
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HorizontalArtwork {
    var key: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HorizontalArtwork(
      key = key,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HorizontalArtwork,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HorizontalArtwork,
  ) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
