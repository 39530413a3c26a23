/*
 * Converts an object with one nullable value string to and from LocalizedDescription4. Only the
 * field itself is read or written, so opening and closing the object belong to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription4

public object NullableValueDataAdapter : Adapter<LocalizedDescription4> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription4 {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both an explicit null and an absent value field yield null.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required: an empty object still builds a LocalizedDescription4 whose value is
    // null.
    return LocalizedDescription4(
      value = value
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription4,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription4,
  ) {
    writer.name("value")
    // Null is emitted as JSON null, which keeps the value key in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
