/*
 * Reads an object into TypenameWData by taking its required __typename, rewinding, and letting
 * BasicImageAdapter parse the same object as basicImage. On output, __typename is written and
 * BasicImageAdapter then adds the image fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWAdapter : Adapter<TypenameWData> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWData {
    var typename: String? = null
    while (true) {
      // Only a matched __typename (result 0) is kept, and every other outcome ends the scan.
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing __typename makes the object unreadable here, so IllegalStateException is thrown.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object with the fragment adapter
    reader.rewind()
    val type = BasicImageAdapter.fromJson(reader, customScalarAdapters)
    return TypenameWData(typename, type)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypenameWData
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Image fields follow __typename without new braces, so the caller must wrap them in an
    // object.
    BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
  }
}
