/*
 * Maps a DescriptionField to and from JSON through one optional description string. fromJson stops
 * at the first name it does not list, and it returns a description of null when the field is
 * absent or JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DescriptionField

object DescriptionFieldAdapter : Adapter<DescriptionField> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionField {
    var _description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DescriptionField(description = _description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionField,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the name/value pair, not an enclosing object, so the caller must already have
   * opened one; a null description is written as JSON null.
   */
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionField,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description")
}
