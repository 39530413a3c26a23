package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AuthorizationCodeAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.VendPlayerAuthorizationCodeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Vends an authorization code for the current player (ngpVendPlayerAuthorizationCode), which the
 * game hands to its own server. Takes no variables.
 * Its persisted id is unknown, so it goes out blank: the server knows it by name.
 */
class AuthorizationQuery : Mutation<AuthorizationCodeResult> {
  override fun id(): String = ""
  override fun name(): String = "NgpVendPlayerAuthorizationCode"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<AuthorizationCodeResult> = AuthorizationCodeAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(VendPlayerAuthorizationCodeSelections.vendPlayerAuthorizationCodeSelections).build()
}
