/*
 * Converts LandscapeHeroImageAsset to and from a JSON object holding two nullable strings, url and
 * key, both handled by NullableStringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UrlKeyAdapter2 : Adapter<LandscapeHeroImageAsset> {
  private val NAMES: List<String>  = listOf(
    "url",
    "key"
  ) 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandscapeHeroImageAsset {
    var url: String? = null
    var key: String? = null

    while (true) {
      // selectName returns 0 for url and 1 for key, following the order of NAMES. A repeated field
      // overwrites the earlier value, any other result ends the loop, and fields that never
      // appeared stay null.
      when (reader.selectName(NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LandscapeHeroImageAsset(
        url = url,
    key = key
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandscapeHeroImageAsset) {
    // url and then key are always written. A null property becomes a JSON null rather than being
    // skipped.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
