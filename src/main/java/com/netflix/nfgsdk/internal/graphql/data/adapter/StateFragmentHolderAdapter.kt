/*
 * Converts CurrentSnapshot2, a __typename plus a snapshot that SnapshotAdapter parses from the
 * same JSON object. Reading takes two passes over that object: one for __typename, then a rewind
 * and a full pass by SnapshotAdapter. Writing puts __typename first and then whatever
 * SnapshotAdapter writes, with no nested object for snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot2
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapter

internal object StateFragmentHolderAdapter : Adapter<CurrentSnapshot2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required. If it is absent, IllegalStateException is thrown before
    // SnapshotAdapter runs.
    check(__typename != null) {
      "__typename was not found"
    }

    // Without this rewind SnapshotAdapter would begin past the fields that the loop above already
    // read, and could miss some of them.
    reader.rewind()
    val snapshot = SnapshotAdapter.fromJson(reader, customScalarAdapters)

    return CurrentSnapshot2(
      __typename = __typename,
      snapshot = snapshot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
