/*
 * Reads and writes a SendInvitationError as a JSON object with one optional description string.
 * Fields are matched by their position in FIELD_NAMES, and the loop stops at the first selectName
 * result other than 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationError

object DescriptionAdapter15 : Adapter<SendInvitationError> {
  val FIELD_NAMES = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationError {
    var description: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter maps a JSON null to a Kotlin null. An explicit null and a missing
        // field therefore both leave description null.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SendInvitationError(
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationError) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
