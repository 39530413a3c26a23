/*
 * Defines a GraphQL query that takes no variables and yields a CurrentPlatformGame. It identifies
 * itself by a fixed name and id. CurrentPlatformGameAdapter parses the response.
 * CurrentPlatformGameSelections supplies the fields under the root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlatformGameAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class CurrentPlatformGameQuery : Query<CurrentPlatformGame> {
  /**
   * Always throws IllegalStateException, so any caller that asks for the query text fails here.
   */
  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpCurrentPlatformGame"

  override fun id(): String = "ee32fadd-30fd-4dfe-a6de-2980bc283d50"

  /**
   * Left empty because the query has no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<CurrentPlatformGame> = CurrentPlatformGameAdapter.obj()

  /**
   * The root field is named data, typed as the query root, and carries the shared selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).selections(
      selections = CurrentPlatformGameSelections.selections
  ).build()

  companion object
}
