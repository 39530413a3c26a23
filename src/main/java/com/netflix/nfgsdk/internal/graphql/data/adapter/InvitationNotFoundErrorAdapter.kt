/*
 * Reads and writes InvitationNotFoundError2, which carries only an optional description string.
 * RejectInvitationResultAdapter calls it after rewinding, so it reads from the start of the shared
 * object and skips fields outside its selection, such as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.InvitationNotFoundError2

public object InvitationNotFoundErrorAdapter : Adapter<InvitationNotFoundError2> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("description")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvitationNotFoundError2 {
    var description: String? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        // NullableStringAdapter lets a JSON null pass through, and a missing description also
        // leaves null, so this field never causes a failure.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InvitationNotFoundError2(description = description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InvitationNotFoundError2,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
