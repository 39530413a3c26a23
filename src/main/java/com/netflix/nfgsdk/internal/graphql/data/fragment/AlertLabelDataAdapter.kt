/*
 * Reads and writes AlertFields.AlertLabelData in one object where __typename and the text fields
 * sit side by side, so fromJson passes over the object twice: once for __typename and once, after
 * a rewind, through ConsentDataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds AlertFields.AlertLabelData from __typename, then, after a rewind, the string fields that
 * ConsentDataAdapter reads from the same object.
 */
object AlertLabelDataAdapter : Adapter<AlertFields.AlertLabelData> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AlertLabelData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException before any text is read.
    check(typename != null) { "__typename was not found" }
    // ConsentDataAdapter scans from the reader's current position, so without the rewind it would
    // start after the names already consumed.
    reader.rewind()
    val text = ConsentDataAdapter.fromJson(reader, customScalarAdapters)
    return AlertFields.AlertLabelData(typename, text)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AlertLabelData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConsentDataAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
