/*
 * Converts a JSON object with an optional string "value" to LocalizedName and back. fromJson reads
 * keys until selectName stops returning 0, keeping the last "value" seen. writeValue emits the key
 * through NullableStringAdapter, which also handles null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedName

object NullableValueAdapter2 : Adapter<LocalizedName> {
  private val FIELD_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedName {
    var value_: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // If the key repeats, each read overwrites the previous one, so the last one wins. A JSON
        // null or a missing key leaves value null.
        0 -> value_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedName(
      value = value_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: LocalizedName
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: LocalizedName
  ) {
    writer.name("value")
    // A null value is written as an explicit JSON null, so the "value" key always appears in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value_.value)
  }
}
