package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FullHandleData

/**
 * Holds only the optional fullHandle string.
 */
object FullHandleAdapter : Adapter<FullHandleData> {
  private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FullHandleData {
    var fullHandle: String? = null

    // A missing fullHandle ends the loop with null, just as an explicit JSON null does.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FullHandleData(fullHandle=fullHandle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FullHandleData,
  ) {
    // The field is always written, as a JSON null when fullHandle is null.
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
