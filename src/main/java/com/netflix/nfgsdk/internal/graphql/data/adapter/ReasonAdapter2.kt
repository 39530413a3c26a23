/*
 * Maps a JSON object holding a nullable reason field, a ReasonType value decoded by
 * ReasonTypeAdapter, to ReasonResult and back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.ReasonResult
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReasonTypeAdapter

// Adapter for ReasonResult (field: reason)
object ReasonAdapter2 : Adapter<ReasonResult> {
  private val selectionNames = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonResult {
    var reason_: ReasonType? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // nullable() passes a JSON null through as null before ReasonTypeAdapter sees it. An
        // absent reason key also leaves reason_ null.
        0 -> reason_ = ReasonTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReasonResult(
      reason = reason_,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonResult) {
    writeReason(writer, customScalarAdapters, value)
  }

  /**
   * Writes the pair without opening an object, so the caller must already be inside one. A null
   * reason is written as JSON null.
   */
  fun writeReason(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonResult) {
    writer.name("reason")
    ReasonTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
  }
}
