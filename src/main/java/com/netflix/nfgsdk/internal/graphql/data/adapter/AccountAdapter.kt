/*
 * Maps an object holding one mandatory account field to Account3 and back. Both methods work
 * inside an object the caller has already opened, as AccountWrapperAdapter does after rewinding.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Account3
import com.netflix.nfgsdk.internal.graphql.data.Account2

internal object AccountAdapter : Adapter<Account3> {
  private val selectionNames = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account3 {
    var account: Account2? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // obj(true) buffers the nested object and opens and closes it around
        // TypedFragmentAdapter4.
        0 -> account = TypedFragmentAdapter4.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws NullPointerException when the account field never appeared.
    return Account3(
        account = account!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account3) {
    writer.name("account")
    TypedFragmentAdapter4.obj(true).toJson(writer, customScalarAdapters, value.account)
  }
}
