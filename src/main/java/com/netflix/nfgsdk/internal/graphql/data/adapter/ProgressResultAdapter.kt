package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProgressResult
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.ProgressValidationError2

/**
 * Adapter for the progress result; reads the slot or validation error fields
 * depending on `__typename`.
 */
internal object ProgressResultAdapter : Adapter<ProgressResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressResult {
    var _typename: String? = null
    var _slot: ProgressSlot? = null
    var _validationError: ProgressValidationError2? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename is a hard failure with IllegalStateException, not a result with both
    // parts null.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewinds to the object's start so SlotSnapshotAdapter3 sees every field, including those
    // already passed.
    reader.rewind()
    if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), _typename)) {
      _slot = SlotSnapshotAdapter3.fromJson(reader, customScalarAdapters)
    }

    // Rewinds again because the slot read, when taken, consumed the object.
    reader.rewind()
    if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(),
        _typename)) {
      _validationError = DescriptionAdapter6.fromJson(reader, customScalarAdapters)
    }

    // An unrecognized type name leaves slot and validationError both null.
    return ProgressResult(
      typename = _typename,
      slot = _slot,
      validationError = _validationError,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressResult,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each non-null part is written inline into the same object, after __typename.
    if (value.slot != null) {
      SlotSnapshotAdapter3.toJson(writer, customScalarAdapters, value.slot)
    }
    if (value.validationError != null) {
      DescriptionAdapter6.toJson(writer, customScalarAdapters, value.validationError)
    }
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename",
  )

  public const val VERSION: Int = 8
}
