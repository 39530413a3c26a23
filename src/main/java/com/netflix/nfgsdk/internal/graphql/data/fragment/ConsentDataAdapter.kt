package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Fragment adapter of [AlertText]: reads and writes the text field only. The caller opens and
 * closes the object, and __typename around it.
 */
object ConsentDataAdapter : Adapter<AlertText> {
  private val RESPONSE_NAMES: List<String> = listOf("text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertText {
    var text: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertText(text = text)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertText) {
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
