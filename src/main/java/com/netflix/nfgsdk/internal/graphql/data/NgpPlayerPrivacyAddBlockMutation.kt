/*
 * Defines the GraphQL mutation that adds a player block from one AddPlayerBlockInput. In
 * serializeVariables, Apollo writes the input through AddPlayerBlockInputAdapter, and it parses
 * the reply into AddPlayerBlockData with PlayerBlockAddAdapter. rootField describes the selection
 * tree under a field named data of the mutation type. The mutation text is not kept, so only the
 * id and name identify it.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerBlockAddAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AddPlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AddPlayerBlockInputAdapter

data class NgpPlayerPrivacyAddBlockMutation(
  val input: AddPlayerBlockInput
) : Mutation<AddPlayerBlockData> {
  override fun id(): String = "a21727ba-d7d5-4da1-a8c3-85b47cfde621"

  override fun adapter(): Adapter<AddPlayerBlockData> = PlayerBlockAddAdapter.obj()

  /**
   * Always throws IllegalStateException, so no code may depend on the mutation text.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String {
    return "NgpPlayerPrivacyAddBlock"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key "input" is written before its object value, because the writer expects a name first.
    writer.name("input")
    AddPlayerBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(AddPlayerBlockSelections.selections).build()

  /**
   * Equality and the hash below both depend only on input, which keeps them consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is NgpPlayerPrivacyAddBlockMutation && input == other.input
  }

  override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=$input)"

  override fun hashCode(): Int = input.hashCode()
}
