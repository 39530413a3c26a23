/*
 * Decodes LocalizedDescription6 in two passes over one object: the first finds __typename, and
 * after a rewind ConsentDataAdapter reads the same object into localizedStringFields. This needs a
 * reader that can rewind, such as the buffered one that obj(true) supplies. Unlike the four-way
 * check in PlayerBlockResultAdapter, this fragment is read for every typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription6
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentDataAdapter

internal object TypenameFragmentAdapter3 : Adapter<LocalizedDescription6> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : LocalizedDescription6 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails with an IllegalStateException, even though the fragment read does
    // not depend on its value.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment adapter reads the object again from its start
    reader.rewind()
    val localizedStringFields = ConsentDataAdapter.fromJson(reader, customScalarAdapters)

    return LocalizedDescription6(
      __typename = __typename,
      localizedStringFields = localizedStringFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription6) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written for the fragment here, so its output lands in the same object as
    // __typename.
    ConsentDataAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
