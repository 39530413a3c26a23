/*
 * Maps the single required ngpToken string between JSON and a LimitsData value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LimitsData

object NgpTokenAdapter : Adapter<LimitsData> {
  val FIELD_NAMES = listOf("ngpToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsData {
    var ngpToken: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter expects a string value, unlike the nullable string adapters used for
        // optional fields.
        0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the response lacks ngpToken, the local stays null and ngpToken!! throws a
    // NullPointerException, so a LimitsData is never built without a token.
    return LimitsData(
        ngpToken = ngpToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitsData) {
    writer.name("ngpToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
  }
}
