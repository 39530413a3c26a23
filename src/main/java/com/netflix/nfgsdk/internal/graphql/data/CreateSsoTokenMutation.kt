/*
 * Describes the SSO-token mutation, which takes no variables, to the Apollo runtime. The response
 * is parsed by CreateSsoTokenAdapter against the field tree from CreateSsoTokenSelections. The
 * operation is identified by id() and name() instead of by query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSsoTokenAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateSsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class CreateSsoTokenMutation : Mutation<CreateSsoTokenData> {
  /**
   * obj() wraps the adapter so the data is read and written as a JSON object.
   */
  override fun adapter(): Adapter<CreateSsoTokenData> = CreateSsoTokenAdapter.obj()

  /**
   * Calling this throws IllegalStateException through error(), so no caller can rely on the query
   * text and requests must go by id().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root field is named data on the mutation type, and its selections tell the adapter which
   * fields to expect in the reply.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type).selections(CreateSsoTokenSelections.selections).build()
  }

  override fun id(): String = "7de1e393-9089-4977-a3b7-137bcee75568"

  override fun name(): String = "NgpCreateSSOToken"

  // This operation takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object
}
