/*
 * Describes a GraphQL mutation with no variables. The Apollo runtime sends it under its fixed id
 * and name, and OAuth2PKCEInitAdapter parses the reply into OAuth2InitData, following
 * OAuth2PKCEInitSelections. It is a plain class, not a data class, so two instances are equal only
 * when they are the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PKCEInitAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2PKCEInitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class OAuth2PkceMutation : Mutation<OAuth2InitData> {
  override fun adapter(): Adapter<OAuth2InitData> = OAuth2PKCEInitAdapter.obj()

  /**
   * Throws IllegalStateException on every call, because no query text is kept.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      MutationType.type).selections(selections = OAuth2PKCEInitSelections.selections).build()

  override fun id(): String = "50f5291a-a172-4fe5-9fac-545abdbb319a"

  override fun name(): String = "OAuth2PKCE"

  /**
   * Writes nothing, because this class has no properties to send as variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }
}
