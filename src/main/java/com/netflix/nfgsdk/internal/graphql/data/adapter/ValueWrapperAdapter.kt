/*
 * Reads and writes an object with a single optional string field named value as LocalizedString1.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedString1

public object ValueWrapperAdapter : Adapter<LocalizedString1> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedString1 {
    var value: String? = null
    // The loop runs while the next selected name is value. If the field repeats, the last one
    // wins; if it never appears, value stays null instead of failing.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
        value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    }

    return LocalizedString1(
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedString1
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedString1
  ) {
    // The key is always written, with a JSON null when the string is null.
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
