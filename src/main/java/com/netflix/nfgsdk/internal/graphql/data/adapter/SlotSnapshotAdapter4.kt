/*
 * Maps Slot2 to and from an object with a slotClientId string and a currentSnapshot object;
 * ProfileFragmentHolderAdapter, wrapped by obj(true), reads and writes the snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot3
import com.netflix.nfgsdk.internal.graphql.data.Slot2

internal object SlotSnapshotAdapter4 : Adapter<Slot2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Slot2 {
    var _slotClientId: String? = null
    var _currentSnapshot: CurrentSnapshot3? = null
    while (true) {
      // Keys are matched by their position in RESPONSE_NAMES, so reordering that list would change
      // which branch handles each key.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _currentSnapshot = ProfileFragmentHolderAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both values are required; if either key was missing, !! throws before a Slot2 is built.
    return Slot2(
      slotClientId = _slotClientId!!,
      currentSnapshot = _currentSnapshot!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot2) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    // obj(true) writes the snapshot as its own object nested under "currentSnapshot".
    ProfileFragmentHolderAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }

  private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")
}
