package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSsoLoginAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SsoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Signs in with the SSO token another game on the device shared; the failure's text comes in
 * [locale]. Its persisted id is unknown, so it goes out blank: the server knows it by name.
 */
data class NgpSsoLoginMutation(
  val ssoToken: String,
  val locale: String,
) : Mutation<NgpSsoLoginResult> {
  override fun id(): String = ""

  override fun name(): String = "NgpSSOLogin"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, ssoToken)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, locale)
  }

  override fun adapter(): Adapter<NgpSsoLoginResult> = NgpSsoLoginAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SsoLoginSelections.selections).build()
}
