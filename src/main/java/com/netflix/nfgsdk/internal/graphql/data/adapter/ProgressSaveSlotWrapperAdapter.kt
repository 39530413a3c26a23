/*
 * Wraps the ngpProgress_saveSlot response field. Reading fills ProgressSaveSlotWrapper from that
 * one key; writing emits the key followed by the save slot object or null. SaveSlotResultAdapter
 * handles the nested object in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlot
import com.netflix.nfgsdk.internal.graphql.data.ProgressSaveSlotWrapper

public object ProgressSaveSlotWrapperAdapter : Adapter<ProgressSaveSlotWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressSaveSlotWrapper {
    var progressSaveSlot: NgpProgressSaveSlot? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads the nested object into a buffer so that SaveSlotResultAdapter may rewind
        // within it, and nullable() accepts a JSON null. An absent key also leaves
        // progressSaveSlot null.
        0 -> progressSaveSlot =
            SaveSlotResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ProgressSaveSlotWrapper(
      progressSaveSlot = progressSaveSlot
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSaveSlotWrapper,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSaveSlotWrapper,
  ) {
    writer.name("ngpProgress_saveSlot")
    // The same obj(true).nullable() chain is used for writing, so the slot is wrapped in its own
    // object, or is written as JSON null when it is null.
    SaveSlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.progressSaveSlot)
  }
}
