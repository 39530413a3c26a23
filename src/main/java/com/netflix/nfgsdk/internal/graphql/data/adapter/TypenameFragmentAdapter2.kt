/*
 * Builds an Account from __typename and the fields that CatalogFragmentAdapter reads from the same
 * JSON object. fromJson first scans the object for __typename, then rewinds so the fragment
 * adapter parses it again from the start. toJson writes __typename followed by the fragment's
 * fields, so both share one object that the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Account
import com.netflix.nfgsdk.internal.graphql.data.fragment.CatalogFragmentAdapter

object TypenameFragmentAdapter2 : Adapter<Account> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var typename: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    // Without __typename no Account is built; this throws IllegalStateException.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Without this rewind, CatalogFragmentAdapter would start after the fields that were already
    // scanned.
    reader.rewind()
    // This is read for every typename found, not only for a matching one.
    val accountFields = CatalogFragmentAdapter.fromJson(reader, customScalarAdapters)
    
    return Account(
      __typename = typename,
      accountFields = accountFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CatalogFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
