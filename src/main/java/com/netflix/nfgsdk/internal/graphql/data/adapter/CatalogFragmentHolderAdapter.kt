/*
 * Reads an Account by taking __typename first and then handing the same JSON object to
 * CatalogFragmentAdapter for its fields. toJson writes it back as __typename followed by the
 * fragment's output. fromJson needs a reader that can rewind, because the object is read twice.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Account
import com.netflix.nfgsdk.internal.graphql.data.fragment.CatalogFragmentAdapter

public object CatalogFragmentHolderAdapter : Adapter<Account> {
  private val RESPONSE_NAMES =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename makes check throw IllegalStateException with this message, so no
    // Account is built without it.
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val accountFields = CatalogFragmentAdapter.fromJson(reader, customScalarAdapters)

    return Account(__typename, accountFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writeCatalogFragmentHolder(writer, customScalarAdapters, value)
    }

  /**
   * No object braces are written here; the caller must already have opened the object, and the
   * fragment output follows __typename in the same writer.
   */
  fun writeCatalogFragmentHolder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CatalogFragmentAdapter.toJson(writer, customScalarAdapters,
        value.accountFields)
  }
}
