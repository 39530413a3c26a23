/*
 * Reads and writes BasicImage's two nullable string fields inside a JSON object that is already
 * open. fromJson chooses the field by the index selectName returns, and toJson emits key and then
 * url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BasicImageAdapter : Adapter<BasicImage> {
  private val OBJECT_NAMES: List<String> = listOf(
    "key",
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage {
    var _key: String? = null
    var _url: String? = null
    // Runs until selectName returns an index outside OBJECT_NAMES. Absent keys leave their field
    // null, so an empty object yields BasicImage(null, null).
    while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BasicImage(
      key = _key,
      url = _url
    )
  }

  /**
   * A null field is written as an explicit JSON null rather than left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImage) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
