/*
 * Reads and writes ReportPlayerData, whose only field, reportPlayer, is a required nested object
 * parsed by SuggestHandleSuccessAdapter. Unlike the renewSSOToken and currentPlayerEntry adapters,
 * this one applies no nullable(), so a JSON null value is not accepted here.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayer
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerData

object ReportPlayerAdapter : Adapter<ReportPlayerData> {
  private val FIELD_NAMES: List<String> = listOf("reportPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerData {
    var reportPlayer: ReportPlayer? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> reportPlayer =
            SuggestHandleSuccessAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If reportPlayer never appears, !! throws NullPointerException instead of returning partial
    // data.
    return ReportPlayerData(
        reportPlayer = reportPlayer!!
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportPlayerData,
  ) {
    writer.name("reportPlayer")
    SuggestHandleSuccessAdapter.obj(true).toJson(writer, customScalarAdapters, value.reportPlayer)
  }
}
