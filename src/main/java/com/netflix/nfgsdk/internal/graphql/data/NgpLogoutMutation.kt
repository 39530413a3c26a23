/*
 * Defines the logout mutation, which takes no variables. LogoutFieldAdapter reads the reply into
 * LogoutData, and rootField describes the expected reply from a "data" root typed as the mutation
 * type. document() throws IllegalStateException on any call, so only id() and name() identify the
 * operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogoutFieldAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LogoutSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpLogoutMutation : Mutation<LogoutData> {
  override fun id(): String = "823b8636-824c-475f-98b6-f4266839304e"
  override fun name(): String = "NgpLogout"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes nothing, because this mutation has no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<LogoutData> = LogoutFieldAdapter.obj()
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    )
        .selections(LogoutSelections.selections)
        .build()
  }
}
