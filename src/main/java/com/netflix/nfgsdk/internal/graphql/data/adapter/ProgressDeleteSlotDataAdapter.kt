/*
 * Parses a data object whose only field, ngpProgress_deleteSlot, holds a ProgressDeleteSlotResult,
 * and writes it back. The nested object is read through obj(true), the buffered form, because
 * ProgressDeleteSlotResultAdapter rewinds the reader several times while parsing it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotData
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotResult

public object ProgressDeleteSlotDataAdapter : Adapter<ProgressDeleteSlotData> {
  private val RESPONSE_NAMES =
      listOf(
          "ngpProgress_deleteSlot",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressDeleteSlotData {
    // Stays null when the field is absent or is JSON null.
    var result: ProgressDeleteSlotResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> result = ProgressDeleteSlotResultAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressDeleteSlotData(
      result = result
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressDeleteSlotData) {
    writeProgressDeleteSlotData(writer, customScalarAdapters, value)
    }

    /**
     * The result is written inside an object opened by the caller, using the same buffered
     * obj(true) wrapper as the read side.
     */
    fun writeProgressDeleteSlotData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressDeleteSlotData) {
    writer.name("ngpProgress_deleteSlot")
    ProgressDeleteSlotResultAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.result)
  }
}
