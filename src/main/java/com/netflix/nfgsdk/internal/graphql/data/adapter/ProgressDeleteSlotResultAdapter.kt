/*
 * Parses a result whose concrete type is named by __typename into ProgressDeleteSlotResult, which
 * carries one nullable slot for each possible type. fromJson first finds __typename, then rewinds
 * and, for each of three type conditions in turn, runs the matching adapter over the whole object.
 * toJson writes __typename and then each part that is non-null. The reader has to support rewind,
 * such as one behind an obj(true) wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AccountData
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotResult
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError

public object ProgressDeleteSlotResultAdapter : Adapter<ProgressDeleteSlotResult> {
  private val RESPONSE_NAMES =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressDeleteSlotResult {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Each inline fragment is read from the start of the object when the typename matches.
    reader.rewind()
    // Example: with __typename NGPProgress_DeleteSlotSuccess only the second check passes, so
    // deleteSlotSuccess is filled while slotConflictError and validationError stay null. A
    // typename that matches none of the three leaves all parts null.
    var slotConflictError: AccountData? = null
    if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      slotConflictError = CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each rewind before the next check is needed because a matching adapter consumes the object;
    // without it, the next adapter would start past the fields.
    reader.rewind()
    var deleteSlotSuccess: DeleteSlotSuccess? = null
    if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(
        customScalarAdapters.variables(), __typename)) {
      deleteSlotSuccess = SlotSnapshotAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var validationError: ProgressValidationError? = null
    if (possibleTypes("NGPProgress_ValidationError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      validationError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
    }

    return ProgressDeleteSlotResult(__typename, slotConflictError, deleteSlotSuccess, validationError)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressDeleteSlotResult) {
    writeProgressDeleteSlotResult(writer, customScalarAdapters, value)
    }

    /**
     * Writes into an object the caller opened; a value with all parts null produces only
     * __typename.
     */
    fun writeProgressDeleteSlotResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressDeleteSlotResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.slotConflictError != null) {
      CurrentSnapshotAdapter.writeCurrentSnapshot(writer, customScalarAdapters, value.slotConflictError)
    }
    if (value.deleteSlotSuccess != null) {
      SlotSnapshotAdapter.toJson(writer, customScalarAdapters, value.deleteSlotSuccess)
    }
    if (value.validationError != null) {
      DescriptionAdapter.writeDescription(writer, customScalarAdapters, value.validationError)
    }
  }
}
