/*
 * Defines a GraphQL query for one game, given its Int gameId and four ArtworkParams image
 * settings, and sends it to the server under a fixed ID. Writing the variables is left to
 * GameImagesWriter.writeImageParams, which receives this whole query. GamesAdapter parses the
 * response, and GamesByIdSelections shapes it under the Query root type. Because this is a data
 * class, equality covers gameId and all four image parameter sets.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GameImagesWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GamesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GamesByIdSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

import java.io.IOException

data class PinotGameDetailPageQuery(
    val gameId: Int,
    val imageParamsForGamesIcon: ArtworkParams,
    val imageParamsForGamesBillboardBackground: ArtworkParams,
    val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
    val imageParamsForGamesTrailerStillImage: ArtworkParams,
) : Query<Query.Data> {
    override fun name(): String {
        return "pinotGameDetailPage"
    }

    override fun id(): String {
        return "95ace4f2-d916-4b46-846f-bf316165c96d"
    }

    /**
     * GameImagesWriter decides which of this query's fields are written, and this method adds
     * nothing of its own.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GameImagesWriter.writeImageParams(writer, customScalarAdapters, this)
    }

    /**
     * Always throws, because only the ID in id() identifies this query, not its text.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    /**
     * The cast widens GamesAdapter's result type to Query.Data to match this query's declared
     * type; the compiler cannot verify it, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Query.Data> {
        return GamesAdapter.obj() as Adapter<Query.Data>
    }

    /**
     * The positional second argument is the root type, and it is given here as QueryType.type.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            QueryType.type,
        ).selections(GamesByIdSelections.selections).build()
    }

    companion object

    /** The game the query returns. */
    data class Game(
      val __typename: String,
      val unifiedEntityId: String,
      val onGame: GameFields,
    ) {
      override fun toString(): String =
          "Game(__typename=$__typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
    }
}
