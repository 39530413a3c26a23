/*
 * Reads and writes NullableDescriptionHolder as a JSON object with one optional description
 * string. The reader must already be inside the object. write emits only the key and value and
 * leaves opening and closing the object to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NullableDescriptionHolder

/** Adapter for [NullableDescriptionHolder]. */
object NullableDescriptionAdapter2 : Adapter<NullableDescriptionHolder> {
  private val FIELD_NAMES = listOf("description")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NullableDescriptionHolder {
    var description: String? = null

    // Stops at the first name other than description or at the end of the object, and a missing
    // key leaves description null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NullableDescriptionHolder(
      description = description,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NullableDescriptionHolder,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NullableDescriptionHolder,
  ) {
    writer.name("description")
    // A null description is written as an explicit JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  const val VERSION = 8
}
