/*
 * Converts SquareHeroImageAsset to and from a JSON object with two optional strings, url and key,
 * each read and written by NullableStringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LinkAdapter : Adapter<SquareHeroImageAsset> {
  private val NAMES: List<String>  = listOf(
    "url",
    "key"
  ) 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquareHeroImageAsset {
    var url: String? = null
    var key: String? = null

    while (true) {
      // Index 0 is url and index 1 is key, matching the order of NAMES. An absent field leaves its
      // value null, so {"key":"k"} gives url null and key "k".
      when (reader.selectName(NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SquareHeroImageAsset(
        url = url,
    key = key
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquareHeroImageAsset) {
    // Both names are always emitted, null values included, so every output object has the same two
    // fields.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
