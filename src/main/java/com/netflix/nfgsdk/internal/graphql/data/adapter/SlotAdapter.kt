/*
 * Converts a save-slot success object between JSON and SaveSlotSuccess, whose only field, slot, is
 * a nested object decoded by SlotSnapshotAdapter4 inside an obj() wrapper. writeValue mirrors
 * fromJson by writing that single field pair into the object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.Slot2

/**
 * Adapter for [SaveSlotSuccess].
 */
object SlotAdapter : Adapter<SaveSlotSuccess> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("slot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveSlotSuccess {
    var slot: Slot2? = null
    // The loop ends when selectName returns anything other than 0.
    while (true) {
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        0 -> slot = SlotSnapshotAdapter4.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // slot is required: if it never appears, the !! throws NullPointerException.
    return SaveSlotSuccess(
      slot = slot!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveSlotSuccess
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveSlotSuccess
  ) {
    writer.name("slot")
    SlotSnapshotAdapter4.obj().toJson(writer, customScalarAdapters, value.slot)
  }
}
