/*
 * Reads and writes ProgressSlots, whose JSON form has one field, "ngpProgress_slots", an array of
 * slot objects each handled by SlotSnapshotAdapter2 through obj().list(). The Kotlin property is
 * named slots, but both directions use the prefixed JSON key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlots
import com.netflix.nfgsdk.internal.graphql.data.SlotSnapshot

object ProgressSlotsAdapter : Adapter<ProgressSlots> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlots {
    var slots: List<SlotSnapshot>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // list() reads the whole JSON array, one SlotSnapshot per element, so an empty array
        // yields an empty list.
        0 -> slots = SlotSnapshotAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSlots(
      slots = slots!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSlots
  ) {
    writer.name("ngpProgress_slots")
    SlotSnapshotAdapter2.obj().list().toJson(writer, customScalarAdapters, value.slots)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpProgress_slots"
  )
}
