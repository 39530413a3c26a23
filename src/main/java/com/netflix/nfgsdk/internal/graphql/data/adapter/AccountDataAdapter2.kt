/*
 * Converts a LoginSuccess to and from its GraphQL JSON object, whose only field "account" is
 * handled by CatalogFragmentHolderAdapter wrapped with obj(true). Reading loops over field names
 * until selectName no longer returns index 0, then builds the result; writing emits that same
 * single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Account
import com.netflix.nfgsdk.internal.graphql.data.LoginSuccess

object AccountDataAdapter2 : Adapter<LoginSuccess> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSuccess {
    var account: Account? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> account = CatalogFragmentHolderAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "account" never appeared, account is still null here and !! throws a NullPointerException
    // instead of building a LoginSuccess.
    return LoginSuccess(
      account = account!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginSuccess
  ) {
    writer.name("account")
    CatalogFragmentHolderAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "account"
  )
}
