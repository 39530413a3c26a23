/*
 * Converts a LocalizedDescription12 to and from a JSON object with one optional value string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription12

object ValueHolderAdapter : Adapter<LocalizedDescription12> {
  val FIELD_NAMES = listOf("value")

  /**
   * Each selectName result of 0 stores the string, and the loop ends at the first other result.
   * The object is then built from whatever was read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription12 {
    var value: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescription12(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription12) {
    writer.name("value")
    // The value key is always written, with JSON null when the description has no text.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
