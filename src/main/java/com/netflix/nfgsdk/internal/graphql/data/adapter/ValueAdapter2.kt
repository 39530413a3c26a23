/*
 * Maps LocalizedDescription to and from a JSON object with one nullable string field, value. The
 * reader must already be inside the object. write adds only the value entry, so beginObject and
 * endObject are left to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription

/** Adapter for [LocalizedDescription]. */
object ValueAdapter2 : Adapter<LocalizedDescription> {
  private val FIELD_NAMES = listOf("value")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LocalizedDescription {
    var value: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The loop exits at the first name other than value or at the end of the object, and a
        // missing key leaves value null.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LocalizedDescription(
      value = value,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedDescription,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedDescription,
  ) {
    writer.name("value")
    // Writes JSON null when value is null, so the key is still present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  const val VERSION = 8
}
