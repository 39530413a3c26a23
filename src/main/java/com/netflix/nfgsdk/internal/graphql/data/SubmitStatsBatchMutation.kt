/*
 * Describes the batched stat-submission mutation to the Apollo runtime. The whole list of stat
 * values is sent as one statsArray variable. The reply is parsed by SubmitStatValuesAdapter over
 * StatSubmitSelections, and the operation is identified by id() and name() rather than by query
 * text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatValuesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.StatSubmitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatDefinitionInputAdapter

data class SubmitStatsBatchMutation(
  val statsArray: ArrayList<SubmitStatValueAsIntInput>,
) : Mutation<SubmitStatValues> {
  override fun adapter(): Adapter<SubmitStatValues> = SubmitStatValuesAdapter.obj()

  /**
   * Throws IllegalStateException when called, so requests rely on id() instead.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type).selections(StatSubmitSelections.selections).build()
  }

  /**
   * An empty statsArray is still written, as an empty JSON array.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("statsArray")
    // list() writes a JSON array and runs each element through StatDefinitionInputAdapter wrapped
    // by obj(), so two inputs produce [{...},{...}] in list order.
    StatDefinitionInputAdapter.obj().list().toJson(writer, customScalarAdapters, statsArray)
  }

  override fun id(): String = "1a519291-a4fc-4506-a47c-c8391a0746dc"

  override fun name(): String = "SubmitStatsBatch"

  companion object
}
