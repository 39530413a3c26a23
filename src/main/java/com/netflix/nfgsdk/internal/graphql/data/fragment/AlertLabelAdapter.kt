/*
 * Converts an alert's label object between JSON and AlertFields.Label, handing the nested label
 * data to AlertLabelDataAdapter in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlertLabelAdapter : Adapter<AlertFields.Label> {
  /**
   * Index 0 of this list is the only selectName result that fromJson stores.
   */
  private val LABEL_NAMES = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
    var label: AlertFields.AlertLabelData? = null
    while (true) {
      when (reader.selectName(LABEL_NAMES)) {
        // The nested label may be JSON null, in which case label stays null.
        0 -> label = AlertLabelDataAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AlertFields.Label(
      label = label,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertFields.Label
  ) {
    // Only the field name and value are written here, while the caller supplies the surrounding
    // object braces.
    writer.name("label")
    AlertLabelDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.label)
  }
}
