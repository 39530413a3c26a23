/*
 * Maps the single nullable "description" field to and from an AcceptInvitationError. It reads
 * fields until selectName no longer returns 0 and writes back just that pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationError

object NullableDescriptionAdapter : Adapter<AcceptInvitationError> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationError {
    // This is null when the field is missing or JSON null, and neither case raises an error.
    var description: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    return AcceptInvitationError(
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptInvitationError) {
    // No beginObject or endObject is written, so this must be called inside an object that is
    // already open.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
