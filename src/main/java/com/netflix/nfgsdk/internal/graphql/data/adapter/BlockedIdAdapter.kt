/*
 * Maps an AddPlayerBlockSuccess to and from a JSON object holding one optional string,
 * "blockedId". Reading and writing use the same key and the same nullable string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockSuccess

object BlockedIdAdapter : Adapter<AddPlayerBlockSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("blockedId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockSuccess {
    var blockedId: String? = null

    // Any selectName result other than 0 ends the loop, so a missing key leaves blockedId null
    // instead of failing.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddPlayerBlockSuccess(blockedId=blockedId)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPlayerBlockSuccess,
  ) {
    // The key is always emitted, and a null blockedId is written as a JSON null.
    writer.name("blockedId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
  }
}
