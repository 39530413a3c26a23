/*
 * Builds a TypenameG2Data from an object by capturing its mandatory __typename, rewinding, and
 * reading the same object again with PlayableEntityAdapter into movieOrShowEntity. Writing emits
 * __typename first and then passes the open object to PlayableEntityAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameG2Adapter : Adapter<TypenameG2Data> {
  private val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameG2Data {
    var typename: String? = null
    while (true) {
      // Result 0 stores the __typename string, and any other selectName result breaks out of the
      // loop.
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object missing __typename is rejected here with IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Re-read the same object with the fragment adapter
    reader.rewind()
    val type = PlayableEntityAdapter.fromJson(reader, customScalarAdapters)
    return TypenameG2Data(typename, type)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypenameG2Data
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The entity's fields are written right after __typename, within the object the caller already
    // began.
    PlayableEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
  }
}
