/*
 * Reads and writes CurrentSnapshot4, an object made of its __typename plus the fields of one
 * fragment handled by SnapshotAdapter. Both directions work inside an object that the caller
 * opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot4
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapter

public object TypenameFragmentDataAdapter : Adapter<CurrentSnapshot4> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot4 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type name is required even though it selects nothing here; without it, reading fails
    // with IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Rewinding lets SnapshotAdapter read the object from its first field, since the loop above
    // has already consumed __typename.
    reader.rewind()
    val snapshot = SnapshotAdapter.fromJson(reader, customScalarAdapters)

    return CurrentSnapshot4(
      __typename = __typename,
      snapshot = snapshot
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentSnapshot4,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentSnapshot4,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow __typename in the same object.
    SnapshotAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }
}
