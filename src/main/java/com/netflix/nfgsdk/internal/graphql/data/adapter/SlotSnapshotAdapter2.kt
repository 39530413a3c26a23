/*
 * Converts one SlotSnapshot to and from a JSON object with a "slotClientId" string and a
 * "currentSnapshot" object read by IdAdapter under obj(). ProgressSlotsAdapter applies it to each
 * element of its slot array, so each slot passes through this fromJson once.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.IdHolder
import com.netflix.nfgsdk.internal.graphql.data.SlotSnapshot

object SlotSnapshotAdapter2 : Adapter<SlotSnapshot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot {
    var slotClientId: String? = null
    var currentSnapshot: IdHolder? = null
    // A duplicate key overwrites the earlier value, since each match simply reassigns the local.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentSnapshot = IdAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either never appears, the !! here throws NullPointerException.
    return SlotSnapshot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SlotSnapshot
  ) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

    writer.name("currentSnapshot")
    IdAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "slotClientId",
    "currentSnapshot"
  )
}
