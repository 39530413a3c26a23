/*
 * Builds an AlertEntry from __typename plus the AlertFieldsAdapter fragment, both read from the
 * same JSON object, and writes them back into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AlertEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

private val RESPONSE_NAMES = listOf("__typename")


public object TypedAlertFieldsAdapter : Adapter<AlertEntry> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertEntry
      {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before the fragment is read.
    checkNotNull(__typename) {
      "__typename was not found"
    }
    // rewind() restarts the current object so AlertFieldsAdapter can read its fields, including
    // any passed while scanning for __typename. This needs a buffered reader.
    reader.rewind()
    val data = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertEntry(
      __typename = __typename,
      alertFields = data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertEntry,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name is written first, so AlertFieldsAdapter puts its fields beside __typename.
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
