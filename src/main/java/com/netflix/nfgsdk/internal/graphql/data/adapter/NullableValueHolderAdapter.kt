/*
 * Maps an object carrying one nullable value string to and from LocalizedDescription5. Only the
 * field is handled, so the surrounding object must be opened and closed by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription5

public object NullableValueHolderAdapter : Adapter<LocalizedDescription5> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription5 {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A value of JSON null and a missing value key give the same result, null.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object with no value key still succeeds and yields a LocalizedDescription5 whose value is
    // null.
    return LocalizedDescription5(
      value = value
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription5,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription5,
  ) {
    writer.name("value")
    // A null value is written as JSON null rather than being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
