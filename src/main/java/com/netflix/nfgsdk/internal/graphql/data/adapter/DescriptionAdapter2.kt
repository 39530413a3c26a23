/*
 * Converts between the JSON field "description" and a DescriptionHolder. fromJson reads fields
 * until selectName returns something other than 0 and keeps the nullable string. toJson writes the
 * same single pair back into an object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DescriptionHolder

object DescriptionAdapter2 : Adapter<DescriptionHolder> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionHolder {
    // This stays null if the field is absent, and a JSON null also leaves it null, so either case
    // still builds a DescriptionHolder.
    var description: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    return DescriptionHolder(
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionHolder) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
