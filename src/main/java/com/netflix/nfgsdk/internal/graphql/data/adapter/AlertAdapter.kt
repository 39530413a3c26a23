/*
 * Converts an Alert between GraphQL JSON and the Alert model by reading __typename first and then
 * handing the whole object to AlertFieldsAdapter for the fragment fields. fromJson makes two
 * passes over the same object, so the reader must support rewind. toJson writes __typename and
 * then the fragment fields into one object that the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Alert
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

public object AlertAdapter : Adapter<Alert> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("__typename")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Wind back to the object's start, because the __typename loop has consumed every field and
    // AlertFieldsAdapter must read them again.
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return Alert(__typename, alertFields)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Alert,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
