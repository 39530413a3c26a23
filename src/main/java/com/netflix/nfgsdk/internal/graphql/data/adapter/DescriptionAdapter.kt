/*
 * Maps an object with one optional description string to ProgressValidationError and back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError

public object DescriptionAdapter : Adapter<ProgressValidationError> {
  private val SELECTION_NAMES = listOf(
    "description",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressValidationError {
    var description: String? = null
    // A missing description key and a JSON null both give a null description; if the key appears
    // twice, the later value wins.
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ProgressValidationError(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValidationError
  ) {
    writeDescription(writer, customScalarAdapters, value)
  }

  /**
   * The key is written even when description is null, giving "description": null, so reading that
   * output gives the same value back.
   */
  public fun writeDescription(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValidationError
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
