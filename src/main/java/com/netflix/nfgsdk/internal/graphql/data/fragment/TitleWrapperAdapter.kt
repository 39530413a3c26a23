/*
 * Converts a TitleWrapper, which holds one optional title, to and from JSON. A missing or null
 * title key gives a null title, and toJson always writes the key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TitleWrapperAdapter : Adapter<TitleWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TitleWrapper {
    var title: Title? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the title object so TitleAdapter can rewind within it, and nullable()
        // accepts a JSON null.
        0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TitleWrapper(
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TitleWrapper,
  ) {
    writer.name("title")
    TitleAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.title)
  }

  private val RESPONSE_NAMES: List<String> = listOf("title")
}
