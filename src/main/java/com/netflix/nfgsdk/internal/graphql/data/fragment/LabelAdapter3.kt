/*
 * Maps a ButtonSection to and from a JSON object with one optional field, label, whose content
 * AlertLabelDataAdapter handles through a buffered obj wrapper. fromJson leaves label null when
 * the field is missing or JSON null. writeValue always writes the label name, with null when there
 * is no label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LabelAdapter3 : Adapter<ButtonSection> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("label" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ButtonSection {
    var label: AlertFields.AlertLabelData? = null
    // Any selectName result other than 0 ends the loop, so label is the only field taken from the
    // object.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> label = AlertLabelDataAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ButtonSection(
      label = label
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonSection
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonSection
  ) {
    writer.name("label")
    AlertLabelDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
  }
}
