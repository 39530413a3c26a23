/*
 * Maps a ProgressValidationError2 to and from a JSON object with a single optional "description"
 * string. fromJson loops on selectName, stores the string when the name matches and stops on any
 * other result. toJson hands off to writeDescription, which emits the one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError2

public object DescriptionAdapter6 : Adapter<ProgressValidationError2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "description"
  )

  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ProgressValidationError2 {
    var description: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used here, unlike the required fields in the other adapters, so a missing or null
    // description yields description = null rather than an exception.
    return ProgressValidationError2(
      description = description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValidationError2,
  ) {
    writeDescription(writer, customScalarAdapters, value)
  }

  public fun writeDescription(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValidationError2,
  ) {
    // The name is always written, and a null description is written as JSON null by
    // NullableStringAdapter.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
