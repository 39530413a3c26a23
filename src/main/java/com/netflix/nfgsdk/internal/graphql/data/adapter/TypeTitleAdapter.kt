/*
 * Converts App to and from a JSON object with two optional fields, type and title. type is decoded
 * through ScalarWrapperAdapter and cast to ItemType, and title goes through NullableStringAdapter.
 * Fields absent from the input stay null, so fromJson does not fail on a missing key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.App
import com.netflix.nfgsdk.internal.graphql.data.type.ItemType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ScalarWrapperAdapter

object TypeTitleAdapter : Adapter<App> {
  private val FIELD_NAMES: List<String> = listOf("type", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): App {
    var type: ItemType? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The cast to ItemType? throws ClassCastException if ScalarWrapperAdapter yields a
        // non-null value of another type.
        0 ->
          type = ScalarWrapperAdapter.nullable().fromJson(reader, customScalarAdapters) as ItemType?
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return App(
      type = type,
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: App,
  ) {
    // Both keys are written on every call, with JSON null for null values.
    writer.name("type")
    ScalarWrapperAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
