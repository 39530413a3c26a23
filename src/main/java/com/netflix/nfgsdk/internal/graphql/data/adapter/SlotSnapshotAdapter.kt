/*
 * Decodes and encodes a DeleteSlotSuccess object from its two required string fields, slotClientId
 * and lastSnapshotId.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotSuccess

internal object SlotSnapshotAdapter : Adapter<DeleteSlotSuccess> {
  private val SELECTIONS: List<String> = listOf(
    "slotClientId",
    "lastSnapshotId",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotSuccess {
    // Both start null so that a missing key can be detected when the result is built.
    var slotClientId: String? = null
    var lastSnapshotId: String? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both values are forced with !!, so the call throws NullPointerException if either key was
    // absent or null. The order in which the keys arrive does not matter.
    return DeleteSlotSuccess(
      slotClientId = slotClientId!!,
      lastSnapshotId = lastSnapshotId!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotSuccess) {
    // Writes the keys in SELECTIONS order.
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("lastSnapshotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
  }
}
