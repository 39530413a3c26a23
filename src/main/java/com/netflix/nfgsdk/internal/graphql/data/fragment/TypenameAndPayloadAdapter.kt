/*
 * Converts between a JSON object and TypenameAndPayload. fromJson captures __typename, rewinds,
 * and lets ConsentOptionAdapter read onLocFormattedDescriptionB from the same object. toJson
 * writes __typename and then calls ConsentOptionAdapter.writeValue to add the payload fields
 * beside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [TypenameAndPayload]: reads __typename, then rewinds and reads the payload
 */
object TypenameAndPayloadAdapter : Adapter<TypenameAndPayload> {
  private val FIELD_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameAndPayload {
    var __typename: String? = null

    // Only index 0 is handled, and any other selectName result ends the scan. A duplicate
    // __typename keeps the last value, and a missing one throws IllegalStateException.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          if(__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // ConsentOptionAdapter needs the reader back at the object's first key; otherwise it
          // would lose the fields read during the scan.
          reader.rewind()
          return TypenameAndPayload(
              __typename = __typename,
              onLocFormattedDescriptionB = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameAndPayload) {
    writeTypenameAndPayload(writer, customScalarAdapters, value)
  }

  fun writeTypenameAndPayload(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameAndPayload) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.onLocFormattedDescriptionB)
  }
}
