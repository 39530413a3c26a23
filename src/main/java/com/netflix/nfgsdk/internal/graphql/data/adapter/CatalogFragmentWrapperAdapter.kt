/*
 * Builds an Account2 from a JSON object in two passes: one that takes __typename, then, after a
 * rewind, one in which CatalogFragmentAdapter reads the fragment fields. toJson reverses this by
 * writing __typename and then the fragment. The reader given to fromJson must support rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Account2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CatalogFragmentAdapter

object CatalogFragmentWrapperAdapter : Adapter<Account2> {
  private val RESPONSE_NAMES =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account2 {
    var __typename: String? = null
    // Only __typename is in the list, so this pass takes nothing else; the fragment fields are
    // parsed by the second pass after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val accountFields = CatalogFragmentAdapter.fromJson(reader, customScalarAdapters)

    return Account2(__typename, accountFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account2) {
    writeCatalogFragmentWrapper(writer, customScalarAdapters, value)
    }

  /**
   * Writes fields into an object the caller has already opened; nothing here calls beginObject or
   * endObject.
   */
  fun writeCatalogFragmentWrapper(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CatalogFragmentAdapter.toJson(writer, customScalarAdapters,
        value.accountFields)
  }
}
