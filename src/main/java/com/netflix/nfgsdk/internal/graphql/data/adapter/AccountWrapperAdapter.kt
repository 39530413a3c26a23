/*
 * Reads one object in two passes. The first pass takes __typename; the reader is then rewound so
 * that AccountAdapter parses the same object's fields into the Account part of AccountWrapper.
 * toJson writes __typename and then lets AccountAdapter add its field to the same open object, so
 * both end up side by side.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccountWrapper

internal object AccountWrapperAdapter : Adapter<AccountWrapper> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountWrapper {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fails with IllegalStateException, before any rewind, when the object has no __typename.
    check(__typename != null) {
      "__typename was not found"
    }
    reader.rewind()
    val Account = AccountAdapter.fromJson(reader, customScalarAdapters)

    return AccountWrapper(__typename,Account)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountWrapper) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AccountAdapter.toJson(writer, customScalarAdapters, value.Account)
  }
}
