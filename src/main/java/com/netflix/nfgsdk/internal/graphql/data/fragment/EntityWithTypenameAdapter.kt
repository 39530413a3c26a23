/*
 * Converts between a JSON object and LocFormattedDescriptionA. fromJson records __typename,
 * rewinds, and builds locFormattedValue with EntityPayloadAdapter from the same object. toJson
 * writes __typename followed by the payload fields at the same level.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [LocFormattedDescriptionA]: reads __typename, then rewinds and reads the payload
 */
object EntityWithTypenameAdapter : Adapter<LocFormattedDescriptionA> {
  private val FIELD_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocFormattedDescriptionA {
    var __typename: String? = null

    // The loop ends at the first selectName result other than 0. A repeated __typename keeps its
    // last value, and a missing one throws IllegalStateException.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          if(__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // Rewinding lets EntityPayloadAdapter see the object from its first key, including any
          // key read during the scan.
          reader.rewind()
          return LocFormattedDescriptionA(
              __typename = __typename,
              locFormattedValue = EntityPayloadAdapter.fromJson(reader, customScalarAdapters)
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocFormattedDescriptionA) {
    writeEntityWithTypename(writer, customScalarAdapters, value)
  }

  /**
   * Expects an object that has already been begun and leaves closing it to the caller.
   */
  fun writeEntityWithTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocFormattedDescriptionA) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EntityPayloadAdapter.writeEntityPayload(writer, customScalarAdapters, value.locFormattedValue)
  }
}
