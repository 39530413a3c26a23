/*
 * Converts a Snapshot to and from JSON, using StringAdapter for the id, AnyAdapter for the untyped
 * timestamp and Base64DataAdapter wrapped in obj() for the nested download object. writeSnapshot
 * emits the three names in a fixed order. fromJson accepts them in any order and stops once
 * selectName finds no more expected names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object SnapshotAdapter : Adapter<Snapshot> {
  private val selectionNames: List<String> = listOf("id", "createTimestamp", "directDownload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
    var _id: String? = null
    // AnyAdapter keeps whatever JSON value arrives, such as a string or a number, rather than
    // parsing it as a date.
    var _createTimestamp: Any? = null
    var _directDownload: DirectDownload? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _directDownload = Base64DataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, so a missing key leaves its local null and the matching !!
    // throws NullPointerException.
    return Snapshot(
              id = _id!!,
              createTimestamp = _createTimestamp!!,
              directDownload = _directDownload!!,
            )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Snapshot
  ) {
    writer.writeSnapshot(customScalarAdapters, `value`)
  }

  public fun JsonWriter.writeSnapshot(customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot) {
    name("id")
    StringAdapter.toJson(this, customScalarAdapters, value.id)
    name("createTimestamp")
    AnyAdapter.toJson(this, customScalarAdapters, value.createTimestamp)
    name("directDownload")
    Base64DataAdapter.obj().toJson(this, customScalarAdapters, value.directDownload)
  }
}
