/*
 * Turns an object into AlertFields.Text by reading its required __typename, rewinding, and parsing
 * the same object again with ConsentDataAdapter. The reverse direction writes __typename and then
 * lets ConsentDataAdapter write the text fields alongside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameConsentAdapter : Adapter<AlertFields.Text> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Text {
    var typename: String? = null
    while (true) {
      // The loop keeps only a matched __typename (result 0) and exits on anything else.
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Parsing cannot continue without a __typename, so an IllegalStateException is thrown.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object with the fragment adapter
    reader.rewind()
    val type = ConsentDataAdapter.fromJson(reader, customScalarAdapters)
    return AlertFields.Text(typename, type)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertFields.Text,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No braces are written here, so this output lands inside an object the caller has opened.
    ConsentDataAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
