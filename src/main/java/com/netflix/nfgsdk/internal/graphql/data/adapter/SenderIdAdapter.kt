/*
 * Maps the optional "senderId" field to and from an AcceptInvitationSuccess. It reads the value
 * with NullableStringAdapter, so a missing or null value still yields an object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationSuccess

object SenderIdAdapter : Adapter<AcceptInvitationSuccess> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "senderId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationSuccess {
    var senderId: String? = null
    while(true) {
      // Each match replaces senderId, so if the name repeats the last value wins; any other result
      // ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> {
          senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    return AcceptInvitationSuccess(
      senderId = senderId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptInvitationSuccess) {
    // A null senderId is written as a JSON null rather than by leaving out the name.
    writer.name("senderId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
