/*
 * Maps a label object to Label through its one "value" key, reading inside an object the caller
 * has opened. Since value is optional, {} and {"value": null} both give Label(null), and toJson
 * writes the key back even when it is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an input field's label object, whose only selected field is "value".
 */
object InputFieldLabelAdapter : Adapter<Label> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  /**
   * The loop ends when selectName returns -1, which happens once the object has no further keys to
   * read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Label {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Label(value = value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Label) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
