/*
 * Reads and writes a DuplicateInvitationError held in JSON as one optional "description" string.
 * Like the other single-field adapters here, it neither opens nor closes the JSON object itself;
 * the caller's object wrapper does that.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DuplicateInvitationError

public object LabelDescriptionAdapter : Adapter<DuplicateInvitationError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DuplicateInvitationError {
    var description: String? = null

    // Index 0 is the only field; any other selectName result ends the read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing or JSON-null description gives a null description, never an exception.
    return DuplicateInvitationError(description = description)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DuplicateInvitationError,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
