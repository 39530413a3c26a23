/*
 * Decodes a UPI handle availability result whose shape depends on __typename. After reading
 * __typename it rewinds, and for each of two inline fragments it parses the whole object with that
 * fragment's adapter only when the type name matches. Each check compares against one distinct
 * type name, so at most one of onUPIHandleAvailable and onUPIHandleUnavailableError is non-null.
 * Writing emits __typename, then the present fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailability

/** Adapter for [UpiHandleAvailability]. */
object HandleResultAdapter : Adapter<UpiHandleAvailability> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UpiHandleAvailability {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException with this message, because the fragment
    // choice below depends on it.
    val __typenameValue = checkNotNull(__typename) {
      "__typename was not found"
    }

    reader.rewind()
    // Example: __typename "UPIHandleAvailable" makes this true, so
    // LocalizedDescriptionHolderAdapter reads the object. The second check then returns false and
    // leaves the error fragment null.
    val onUPIHandleAvailable = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(),
      __typenameValue,
    )) {
      LocalizedDescriptionHolderAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // The reader is rewound again so the second fragment adapter also starts at the object's first
    // field.
    reader.rewind()
    val onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(),
      __typenameValue,
    )) {
      AlertContainerAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return UpiHandleAvailability(
      __typename = __typenameValue,
      onUPIHandleAvailable = onUPIHandleAvailable,
      onUPIHandleUnavailableError = onUPIHandleUnavailableError,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleAvailability,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleAvailability,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so the output holds only __typename plus the matched
    // fragment's fields.
    if (value.onUPIHandleAvailable != null) {
      LocalizedDescriptionHolderAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleAvailable)
    }
    if (value.onUPIHandleUnavailableError != null) {
      AlertContainerAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleUnavailableError)
    }
  }

  const val VERSION = 8
}
