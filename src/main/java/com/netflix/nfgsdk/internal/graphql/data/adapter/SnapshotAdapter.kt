/*
 * Converts a slot-conflict error between JSON and SlotConflictError, whose only field,
 * currentSnapshot, is either a nested object or JSON null. The nested value goes through
 * TypenameFragmentDataAdapter, wrapped by obj(true) and nullable(). writeValue writes the same
 * field with the same wrapped adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot4
import com.netflix.nfgsdk.internal.graphql.data.SlotConflictError

/**
 * Adapter for [SlotConflictError].
 */
object SnapshotAdapter : Adapter<SlotConflictError> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotConflictError {
    var currentSnapshot: CurrentSnapshot4? = null
    while (true) {
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        // obj(true) sets obj's buffered flag, which reads the whole nested object first so the
        // inner adapter can rewind over it. A null or absent value leaves currentSnapshot null.
        0 -> currentSnapshot =
            TypenameFragmentDataAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a conflict error without a snapshot still builds.
    return SlotConflictError(
      currentSnapshot = currentSnapshot
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotConflictError
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotConflictError
  ) {
    writer.name("currentSnapshot")
    TypenameFragmentDataAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.currentSnapshot)
  }
}
