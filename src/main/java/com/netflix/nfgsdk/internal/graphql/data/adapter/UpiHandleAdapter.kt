/*
 * Decodes the result of setting a handle, a union told apart by __typename. fromJson first reads
 * __typename, then checks it against one success type and three error types in a fixed order; each
 * check rewinds the reader, and a match hands the whole object to that member's adapter. toJson
 * writes __typename, then the fields of every non-null member, into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiHandle

/**
 * Adapter for [UpiHandle], the outcome of upiSetHandle: __typename picks which one of the success
 * and the three errors is read; the others stay null.
 */
internal object UpiHandleAdapter : Adapter<UpiHandle> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandle {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // checkNotNull throws IllegalStateException on a missing __typename and also gives a non-null
    // String for the checks below.
    val typenameValue = checkNotNull(typename) { "__typename was not found" }

    // matches rewinds before it evaluates, so every check, matched or not, resets the reader and
    // each adapter starts at the object's first name even after an earlier one read through it.
    // For typename "UPIHandleModerationError" only AlertAdapter2 reads, and the other three fields
    // stay null.
    fun matches(type: String): Boolean {
      reader.rewind()
      return possibleTypes(type).evaluate(customScalarAdapters.variables(), typenameValue)
    }

    val success = if (matches("UPISetHandleSuccess")) HandleDataAdapter.fromJson(reader, customScalarAdapters) else null
    val validationError =
        if (matches("UPIHandleValidationError")) AlertResponseAdapter.fromJson(reader, customScalarAdapters) else null
    val moderationError =
        if (matches("UPIHandleModerationError")) AlertAdapter2.fromJson(reader, customScalarAdapters) else null
    val unavailableError =
        if (matches("UPIHandleUnavailableError")) AlertResultAdapter.fromJson(reader, customScalarAdapters) else null

    return UpiHandle(
        typename = typenameValue,
        onUPISetHandleSuccess = success,
        onUPIHandleValidationError = validationError,
        onUPIHandleModerationError = moderationError,
        onUPIHandleUnavailableError = unavailableError,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandle) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onUPISetHandleSuccess?.let { HandleDataAdapter.toJson(writer, customScalarAdapters, it) }
    value.onUPIHandleValidationError?.let { AlertResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onUPIHandleModerationError?.let { AlertAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onUPIHandleUnavailableError?.let { AlertResultAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
