/*
 * Maps an object with an optional description string to Description and back. Unlike the
 * required-field adapters, nothing here throws on a missing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Description

internal object DescriptionAdapter11 : Adapter<Description> {
  private val selectionNames = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
    var description: String? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // NullableStringAdapter passes a JSON null through as null.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent description field leaves the value null, which is the same result as an explicit
    // null.
    return Description(
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
    writer.name("description")
    // A null description is written as a JSON null rather than being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
