/*
 * Converts a JSON object with one nullable "displayName" string to and from a Tag;
 * GameSummaryAdapter applies it to each tags element.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DisplayNameAdapter : Adapter<Tag> {
  private val RESPONSE_NAMES: List<String> = listOf("displayName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
    var displayName: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    }
    // A missing field leaves displayName null, giving a Tag with no name rather than an error.
    return Tag(
      displayName
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Tag) {
    // Always writes the name, emitting JSON null when displayName is null.
    writer.name("displayName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  }
}
