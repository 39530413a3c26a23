/*
 * Maps a Url whose single url field is read and written through AnyAdapter, so it can hold any
 * JSON value rather than only a string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter : Adapter<Url> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Url {
    var url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when url is absent or read as JSON null.
    return Url(
      url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Url,
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
