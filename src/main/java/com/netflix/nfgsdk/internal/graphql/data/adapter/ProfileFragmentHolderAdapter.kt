/*
 * Reads and writes CurrentSnapshot3, which pairs an object's __typename with a
 * ProfileFragmentAdapter fragment parsed from that same object. fromJson reads the object twice:
 * once to find __typename, then again from the start after a rewind. toJson writes __typename and
 * then lets the fragment adapter write its fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentSnapshot3
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragmentAdapter

object ProfileFragmentHolderAdapter : Adapter<CurrentSnapshot3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentSnapshot3 {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException if the object carries no __typename.
    check(__typename != null){
      "__typename was not found"
    }
    // There is no type condition here, so the fragment is read whatever __typename holds.
    reader.rewind()
    val snapshotLite = ProfileFragmentAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot3(
  __typename = __typename,
      snapshotLite = snapshotLite 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentSnapshot3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProfileFragmentAdapter.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.snapshotLite
    )
  }

  private val SelectionSet: List<String> = listOf(
    "__typename",
  )
}
