/*
 * Reads and writes RemovePlayerBlockSuccess, whose one optional string field is unblockedId.
 * fromJson returns from inside the loop as soon as selectName reports no further listed field, so
 * the object is built with null when the key is absent or holds JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockSuccess

object UnblockedIdAdapter : Adapter<RemovePlayerBlockSuccess> {
  private val FIELD_NAMES: List<String> = listOf("unblockedId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockSuccess {
    var unblockedId: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return RemovePlayerBlockSuccess(unblockedId)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovePlayerBlockSuccess,
  ) {
    // The key is written on every call, as null when unblockedId is null.
    writer.name("unblockedId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
  }
}
