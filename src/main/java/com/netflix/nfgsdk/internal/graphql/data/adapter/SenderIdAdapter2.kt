/*
 * Maps RejectInvitationSuccess to and from an object with one optional "senderId" string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationSuccess

internal object SenderIdAdapter2 : Adapter<RejectInvitationSuccess> {
  private val RESPONSE_NAMES = listOf(
    "senderId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RejectInvitationSuccess {
    var senderId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, and a missing key also leaves the variable
        // null, so {} and {"senderId": null} both read as senderId = null.
        0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RejectInvitationSuccess(
      senderId = senderId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RejectInvitationSuccess,
  ) {
    // The key is written even when the value is null, so {} read in comes back out as {"senderId":
    // null}.
    writer.name("senderId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }

  const val VERSION: Int = 8
}
