/*
 * Reads a JSON object holding an alert into an AlertHolder. It first scans for __typename, then
 * rewinds so AlertFieldsAdapter parses the whole object again as the fragment's fields. Writing
 * emits __typename and then the fragment's fields into the same object. The reader must already be
 * inside the object and be able to rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AlertHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

/** Adapter for [AlertHolder]. */
object AlertTypenameAdapter : Adapter<AlertHolder> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AlertHolder {
    var __typename: String? = null

    // The loop ends at the first name that selectName does not match to index 0, and that includes
    // the end of the object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typenameValue = checkNotNull(__typename) {
      "__typename was not found"
    }

    // Without this rewind, the fragment adapter would start where the scan stopped instead of at
    // the object's first field.
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

    return AlertHolder(
      __typename = __typenameValue,
      alertFields = alertFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertHolder,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertHolder,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }

  const val VERSION = 8
}
