/*
 * Reads a CurrentSnapshot in two passes. It first scans the object for its __typename, then
 * rewinds the reader so SnapshotAdapter can parse the same object for the fragment's own fields.
 * Writing mirrors this by putting the type name and the fragment's fields into one flat object,
 * with no extra nesting for the snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapter

public object TypedFragmentAdapter : Adapter<CurrentSnapshot> {
  private val FIELD_NAMES = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentSnapshot {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename stops parsing with IllegalStateException before the rewind, so
    // SnapshotAdapter never runs on an object without it.
    check(__typename != null) {
      "__typename was not found"
    }

    // Read the same object again for the fragment's fields
    reader.rewind()

    // The reader passed to fromJson must support rewinding, such as the buffered reader that an
    // obj(true) wrapper provides.
    val snapshot = SnapshotAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot(
      __typename = __typename,
      snapshot = snapshot
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentSnapshot,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }
}
