/*
 * Reads and writes InvalidLanguageError, which carries only a nullable "description" string.
 * PreferredLanguageResultAdapter calls fromJson after rewinding the reader to the start of the
 * object. Its toJson writes description into the same object where that caller has already put
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.InvalidLanguageError

internal object InvalidLanguageErrorAdapter : Adapter<InvalidLanguageError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvalidLanguageError {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing or null "description" gives null. The value is not checked further.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return InvalidLanguageError(
      description = description,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvalidLanguageError) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
