/*
 * Parses an object into a Title by first requiring its __typename, then rewinding and letting
 * ConsentOptionAdapter read the full object as locValue. Serialization writes __typename and then
 * hands the same open object to ConsentOptionAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameA1FragmentAdapter : Adapter<Title> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Title {
    var typename: String? = null
    while (true) {
      // Only result 0, the __typename key, is stored, and any other result stops the loop.
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object lacking __typename raises IllegalStateException instead of producing a Title.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object with the fragment adapter
    reader.rewind()
    val type = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return Title(typename, type)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Title
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename inside whatever object the caller has already
    // opened.
    ConsentOptionAdapter.toJson(writer, customScalarAdapters, value.locValue)
  }
}
