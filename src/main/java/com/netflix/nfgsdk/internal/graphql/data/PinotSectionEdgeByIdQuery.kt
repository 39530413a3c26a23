/*
 * Builds the Apollo query for one section edge of a discovery page. All variable writing is handed
 * to SectionParamsAdapter.writeParams, which receives the whole query object.
 * PinotSectionEdgeAdapter parses the reply. The operation is typed only as Query<Query.Data>, so
 * callers get the plain Query.Data type back.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SectionParamsAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotSectionEdgeByIdSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * One section edge of a discovery page by its id, with its entities after [entityCursor]. The
 * response data is a [PinotSectionEdgeHolder].
 */
data class PinotSectionEdgeByIdQuery(
  val sectionEdgeId: String,
  val entityCursor: String? = null,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams,
) : Query<Query.Data> {
  /**
   * Returns the same string as name(): "pinotSectionEdgeById".
   */
  override fun id(): String = OPERATION_ID

  /**
   * error() throws IllegalStateException on every call, so no query text can be read from this
   * class.
   */
  override fun document(): String {
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and is typed as the Query type, with
   * PinotSectionEdgeByIdSelections as its children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).selections(PinotSectionEdgeByIdSelections.selections).build()

  /**
   * The cast is unchecked and succeeds at runtime because generic types are erased. Callers
   * receive Query.Data and must cast it to PinotSectionEdgeHolder themselves.
   */
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Query.Data> = PinotSectionEdgeAdapter.obj() as Adapter<Query.Data>

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Whatever writeParams writes is the entire variables set, including how a null entityCursor
    // and the two ArtworkParams go out.
    SectionParamsAdapter.writeParams(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "pinotSectionEdgeById"

    const val OPERATION_NAME: String = "pinotSectionEdgeById"
  }
}
