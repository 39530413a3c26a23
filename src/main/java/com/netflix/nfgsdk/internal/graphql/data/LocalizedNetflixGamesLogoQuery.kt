/*
 * Defines an Apollo query with no variables whose response GlobalAssetsAdapter parses into
 * GlobalAssetsData. Because document() throws, the operation can only be identified by
 * OPERATION_ID and OPERATION_NAME. rootField pairs the query root type with VideoArtworkSelections
 * to describe the shape of the expected response.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GlobalAssetsAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.VideoArtworkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LocalizedNetflixGamesLogoQuery : Query<GlobalAssetsData> {
  /**
   * The id of the Operation
   */
  override fun id(): String = Companion.OPERATION_ID

  /**
   * The document of the Operation
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The name of the Operation
   */
  override fun name(): String = Companion.OPERATION_NAME

  /**
   * Writes nothing because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the adapter so the response is read and written as a JSON object.
   */
  override fun adapter(): Adapter<GlobalAssetsData> = GlobalAssetsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
  .selections(VideoArtworkSelections.selections)
  .build()

  companion object {
    const val OPERATION_ID: String = "710452d3-202f-4c9a-be4b-cf2f4e0a8760"

    const val OPERATION_NAME: String = "LocalizedNetflixGamesLogo"
  }
}
