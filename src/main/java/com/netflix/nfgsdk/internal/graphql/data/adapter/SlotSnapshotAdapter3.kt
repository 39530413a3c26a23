/*
 * Reads and writes a ProgressSlot as a JSON object with a "slotClientId" string and a nested
 * "currentSnapshot" object, both required. fromJson collects each field by its selectName index
 * and checks presence only after the loop ends, so field order in the JSON does not matter. The
 * snapshot is parsed and written by StateFragmentHolderAdapter inside obj(true), without
 * nullable(), so a JSON null there is not accepted as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot2
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlot

public object SlotSnapshotAdapter3 : Adapter<ProgressSlot> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "slotClientId",
    "currentSnapshot"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressSlot {
    var slotClientId: String? = null
    var currentSnapshot: CurrentSnapshot2? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentSnapshot = StateFragmentHolderAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing either field fails here with NullPointerException from !!, after the loop
    // has already consumed the rest of the listed fields.
    return ProgressSlot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressSlot,
  ) {
    writeSlotSnapshot(writer, customScalarAdapters, value)
  }

  public fun writeSlotSnapshot(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressSlot,
  ) {
    // slotClientId is emitted first, then currentSnapshot; the caller provides the surrounding
    // object.
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    StateFragmentHolderAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
