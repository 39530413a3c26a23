/*
 * Hands the nested account value to CatalogFragmentWrapperAdapter in both directions, wrapped so
 * that it is read buffered and a JSON null is allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountData
import com.netflix.nfgsdk.internal.graphql.data.Account2

/**
 * Maps the "account" key of a response object to RefreshAccountData and back.
 */
internal object AccountDataAdapter : Adapter<RefreshAccountData> {
  private val SELECTIONS: List<String> = listOf(
    "account",
  )

  /**
   * Loops over the object's keys, and an "account" key decodes the nested value. The loop ends at
   * the first index no branch matches, and a missing key leaves account null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountData {
    var account: Account2? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        0 -> account = CatalogFragmentWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RefreshAccountData(
      account = account
    )
  }

  /**
   * Writes only the key and its value; the enclosing braces are up to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountData) {
    writer.name("account")
    CatalogFragmentWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
  }
}
