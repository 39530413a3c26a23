/*
 * Describes a GraphQL query, keyed by a leaderboard name, whose result Apollo parses into
 * PreviousOccurrence2. The leaderboardName is the only variable written to the request JSON, and a
 * fixed id names the operation. PreviousOccurrenceAdapter4 reads the response, following the field
 * tree in PreviousOccurrenceSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceAdapter4
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

import java.io.IOException

data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
    val leaderboardName: String,
) : Query<PreviousOccurrence2> {
    override fun name(): String {
        return "LeaderboardCurrentPlayerEntryPrevOccurrence"
    }

    /**
     * Apollo identifies the operation by this fixed id, because document() below throws and gives
     * no query text.
     */
    override fun id(): String {
        return "8d98227f-6943-476f-b14c-8d0c5b873622"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes leaderboardName as the only variable, and the key has to match the variable name
        // the operation declares.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    override fun document(): String {
        // Always throws, so any path that asks for the query text fails here.
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
    override fun adapter(): Adapter<PreviousOccurrence2> {
        // obj() wraps the adapter so it reads the response's data object.
        return PreviousOccurrenceAdapter4.obj()
    }

    override fun rootField(): CompiledField {
        // Builds a root field named data, typed as the Query type, that carries this query's
        // selections for Apollo's normalization and cache.
        return CompiledField.Builder(
            name = "data",
            QueryType.type,
        ).selections(PreviousOccurrenceSelections.previousOccurrenceSelections).build()
    }

    companion object
}
