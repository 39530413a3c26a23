/*
 * Converts Artwork2 to and from a JSON object with two optional strings, url and key, both read
 * and written through NullableStringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlKeyAdapter : Adapter<Artwork2> {
  private val RESPONSE_KEYS = listOf("url", "key")

  /**
   * Neither field is forced with !!, so a missing url or key yields a null property instead of an
   * exception; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork2 {
    var _url: String? = null
    var _key: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Artwork2(
      url = _url,
      key = _key
    )
  }

  /**
   * Both names are always written, null values as JSON null, so a round trip keeps both keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork2) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
