/*
 * Converts LoggingData to and from a JSON object holding one optional string, impressionToken. A
 * missing or null token gives LoggingData with impressionToken = null. toJson then writes
 * "impressionToken": null rather than dropping the key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LoggingDataAdapter : Adapter<LoggingData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoggingData {
    var impressionToken: String? = null
    while (true) {
      // Only index 0 is recognised, and any other result ends the read.
      when (reader.selectName(IMPRESSION_TOKEN_FIELDS)) {
        0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LoggingData(
      impressionToken = impressionToken,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoggingData,
  ) {
    writer.name("impressionToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
  }

  private val IMPRESSION_TOKEN_FIELDS: List<String> = listOf(
    "impressionToken"
  )
}
