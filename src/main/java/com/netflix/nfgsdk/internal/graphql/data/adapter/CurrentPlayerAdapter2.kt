/*
 * Reads and writes the current-player query response, whose single ngpCurrentPlayer field holds
 * either a PrivacySettingsHolder or JSON null. The nested object goes through
 * PrivacySettingsAdapter, wrapped by obj() for its braces and by nullable() so null is accepted.
 * toJson delegates to writeValue, which writes only the field pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerResponse
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsHolder

/**
 * Adapter for [CurrentPlayerResponse].
 */
object CurrentPlayerAdapter2 : Adapter<CurrentPlayerResponse> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayerResponse {
    var currentPlayer: PrivacySettingsHolder? = null
    // The loop stops when selectName returns anything other than 0.
    while (true) {
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        // Unlike the nested adapters, no !! follows, so a null or absent ngpCurrentPlayer yields a
        // response whose currentPlayer is null.
        0 -> currentPlayer =
            PrivacySettingsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerResponse(
      currentPlayer = currentPlayer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerResponse
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerResponse
  ) {
    writer.name("ngpCurrentPlayer")
    PrivacySettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.currentPlayer)
  }
}
