/*
 * Converts a ProgressValidationError to and from a JSON object with one optional description
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError

private val RESPONSE_NAMES = listOf("description")


public object DescriptionAdapter7 : Adapter<ProgressValidationError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressValidationError {
    var description: String? = null
    // Loops until selectName reports no further wanted field. Other fields set nothing, and if
    // description never appears it stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressValidationError(description = description)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValidationError,
  ) {
    // A null description is written as an explicit JSON null rather than left out.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
