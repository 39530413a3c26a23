/*
 * Converts between a JSON object and LocalizedStringValue, reading and writing its single "value"
 * field through the nullable string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedStringValue

/**
 * Reads a localized string object, whose only selected field is the nullable "value".
 */
object LocalizedStringValueAdapter : Adapter<LocalizedStringValue> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringValue {
    var value: String? = null
    // selectName yields 0 each time it meets "value" and any other result ends the loop, so a
    // repeated "value" overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "value" and an explicit JSON null both give value = null; unlike the id adapters,
    // nothing here is required.
    return LocalizedStringValue(value = value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringValue) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
