/*
 * Defines the mutation that sends one ssoToken string and reads the reply into RenewSsoTokenData
 * through RenewSsoTokenAdapter. rootField builds a "data" root of the mutation type whose
 * selections come from RenewSsoTokenSelections.__root, not from a member called selections as in
 * the other operations. document() throws IllegalStateException, so only id() and name() identify
 * the operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RenewSsoTokenAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RenewSsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class NgpRenewSSOTokenMutation(
  val ssoToken: String,
) : Mutation<RenewSsoTokenData> {
  override fun id(): String = "a8ff41ab-bf45-4f9c-b57a-0469dadbfd30"
  override fun name(): String = "NgpRenewSSOToken"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes the token as a non-null string under its single variable name, ssoToken.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, this.ssoToken)
  }

  override fun adapter(): Adapter<RenewSsoTokenData> = RenewSsoTokenAdapter.obj()
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    )
        .selections(RenewSsoTokenSelections.__root)
        .build()
  }
}
