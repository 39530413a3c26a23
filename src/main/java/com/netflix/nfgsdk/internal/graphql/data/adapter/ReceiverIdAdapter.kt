/*
 * Converts a SendInvitationSuccess to and from a JSON object that carries one optional receiverId
 * string. fromJson loops over field names and stops at the first result other than 0. toJson
 * writes that one field without opening or closing the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationSuccess

object ReceiverIdAdapter : Adapter<SendInvitationSuccess> {
  val FIELD_NAMES = listOf("receiverId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationSuccess {
    var receiverId: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> receiverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing receiverId and an explicit null both give a result whose receiverId is null.
    return SendInvitationSuccess(
        receiverId = receiverId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationSuccess) {
    writer.name("receiverId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
  }
}
