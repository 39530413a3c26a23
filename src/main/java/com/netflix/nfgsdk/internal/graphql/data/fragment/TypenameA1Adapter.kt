/*
 * Reads an object whose __typename must be present, then rewinds and parses the same object again
 * with ConsentOptionAdapter, wrapping both results in a LocalizedTitleVariant. Writing reverses
 * this by emitting __typename and then letting ConsentOptionAdapter add its own fields into the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameA1Adapter : Adapter<LocalizedTitleVariant> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedTitleVariant {
    var typename: String? = null
    while (true) {
      // Result 0 means the __typename key matched, and any other result ends the scan.
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename the wrapper cannot be built, so parsing fails with
    // IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object with the fragment adapter
    reader.rewind()
    val type = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return LocalizedTitleVariant(typename, type)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedTitleVariant
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No object is opened or closed here, so the caller must already have begun the enclosing
    // object.
    ConsentOptionAdapter.toJson(writer, customScalarAdapters, value.locValue)
  }
}
