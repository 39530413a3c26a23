/*
 * Describes a GraphQL query for a games home page grid that is identified to the server by its
 * operation id, since it carries no query text. Variables are written by GridQueryInputAdapter
 * straight from this instance's properties, and the response is parsed by SdkHomePageAdapter.
 * rootField supplies the compiled selections under the query root type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GridQueryInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkHomePageAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotGamesSdkHomeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class PinotGamesSdkMenuPageNewQuery(
  val options: PinotGamesSdkHomeRequestOptionsInput? = null,
  val rows: Int? = 10,
  val cols: Int? = 10,
  val rowCursor: String? = null,
  val entityCursor: String? = null,
  val pageVersion: String? = null,
  val sectionVersion: String? = null,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams
) : Query<Query.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    // Calling this always throws IllegalStateException, so callers must identify the operation
    // through id() instead.
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(PinotGamesSdkHomeSelections.selections).build()
  }

  // The response adapter's data type is only known to the adapter itself.
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Query.Data> = SdkHomePageAdapter.obj() as Adapter<Query.Data>

  /**
   * Passes this whole query to the shared adapter, which reads the constructor properties as the
   * variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    GridQueryInputAdapter.writeInput(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * id() returns this value in place of the query text that document() cannot provide.
     */
    const val OPERATION_ID: String = "36d96141-d7bd-434f-aca2-f70e242b0fec"

    const val OPERATION_NAME: String = "pinotGamesSdkMenuPageNew"
  }
}
