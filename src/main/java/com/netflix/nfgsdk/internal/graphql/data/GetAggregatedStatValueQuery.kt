/*
 * Defines a GraphQL query keyed by one aggregated stat name, used through Apollo's Query
 * interface. Apollo calls serializeVariables to write the variable and adapter to parse the reply
 * into AggregatedStatData. It calls rootField to describe the selection tree under a field named
 * data of the query type. The query text is not kept, so only the id and name identify the
 * operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AggregatedStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class GetAggregatedStatValueQuery(
  val aggregatedStatName: String
) : Query<AggregatedStatData> {
  override fun id(): String = "bc9d90b0-19cc-4daf-9c42-4185af75a92e"

  /**
   * Always throws IllegalStateException, so any caller that needs the query text fails here.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String {
    return "GetAggregatedStatValue"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key is written before its value, so "wins" becomes "aggregatedStatName":"wins".
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, aggregatedStatName)
  }

  override fun adapter(): Adapter<AggregatedStatData> = AggregatedStatAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(AggregatedStatValueSelections.aggregatedStatValueSelections).build()

  /**
   * equals and hashCode both use only aggregatedStatName and must be changed together.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is GetAggregatedStatValueQuery &&
        aggregatedStatName == other.aggregatedStatName
  }

  override fun toString(): String =
      "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  override fun hashCode(): Int {
    return aggregatedStatName.hashCode()
  }
}
