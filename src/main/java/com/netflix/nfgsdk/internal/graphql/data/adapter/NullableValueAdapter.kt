/*
 * Converts LocalizedDescription2 to and from a JSON object whose only field, value, is a nullable
 * string. fromJson relies on the caller having entered the object. write produces only the value
 * entry, inside an object the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription2

/** Adapter for [LocalizedDescription2]. */
object NullableValueAdapter : Adapter<LocalizedDescription2> {
  private val FIELD_NAMES = listOf("value")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LocalizedDescription2 {
    var value: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // An absent key and an explicit null both give a null value, and nothing checks it
        // afterwards, so an empty object is accepted.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LocalizedDescription2(
      value = value,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedDescription2,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedDescription2,
  ) {
    writer.name("value")
    // A null value is written as JSON null, so the key is still present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  const val VERSION = 8
}
