/*
 * Reads and writes AccountData, whose only field is currentSnapshot. TypedFragmentAdapter handles
 * that object through a buffered obj(true) wrapper, and nullable() turns a JSON null into null
 * instead of handing it to the inner adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountData
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot

public object CurrentSnapshotAdapter : Adapter<AccountData> {
  private val SELECTION_NAMES = listOf(
    "currentSnapshot",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountData {
    var currentSnapshot: CurrentSnapshot? = null
    // A missing currentSnapshot key and an explicit null both leave the value null, so
    // AccountData(currentSnapshot = null) stands for either case.
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> currentSnapshot = TypedFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return AccountData(
      currentSnapshot = currentSnapshot
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountData
  ) {
    writeCurrentSnapshot(writer, customScalarAdapters, value)
  }

  public fun writeCurrentSnapshot(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountData
  ) {
    // A null snapshot is still written, as "currentSnapshot": null, rather than being left out.
    writer.name("currentSnapshot")
    TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
