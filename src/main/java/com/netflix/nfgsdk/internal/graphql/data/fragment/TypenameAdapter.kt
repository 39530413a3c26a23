/*
 * Reads a Button2 in two passes. The first pass reads only __typename. After a rewind,
 * PinotButtonAdapter reads the whole object again, and its result is stored beside the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<Button2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Button2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException with this message before any rewind
    // happens.
    check(typename != null) {
      "__typename was not found"
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    val pinotButton = PinotButtonAdapter.fromJson(reader, customScalarAdapters)
    return Button2(
      __typename = typename,
      pinotButton = pinotButton
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Button2,
  ) {
    // __typename is written first, and then PinotButtonAdapter writes into the same writer, with
    // no object opened between the two calls.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    PinotButtonAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
  }
}
