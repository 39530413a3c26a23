/*
 * Describes one GraphQL query to the Apollo runtime, parameterized by a leaderboard name. Apollo
 * takes the selection tree from rootField, the variables from serializeVariables and the response
 * parser from adapter. It identifies the operation by id and name, because document always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardInfoPrevOccurrenceQuery(
    val leaderboardName: String
) : Query<LeaderboardPreviousOccurrence> {

    override fun rootField(): CompiledField {
        // The root is a field named "data" of the query root type, carrying the selections from
        // LeaderboardPreviousOccurrenceSelections.
        val builder = CompiledField.Builder("data", QueryType.type)
        val selections = LeaderboardPreviousOccurrenceSelections.selections
        return builder
            .selections(selections)
            .build()
    }

    /**
     * The obj wrapper makes the adapter read and write a whole JSON object as
     * LeaderboardPreviousOccurrence.
     */
    override fun adapter(): Adapter<LeaderboardPreviousOccurrence> = LeaderboardPreviousOccurrenceAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes only a name/value pair, so the caller must already have opened the enclosing JSON
        // object.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
    }

    override fun id(): String = "fff15c08-15c0-49be-831c-882e42eb5eef"

    override fun name(): String = "LeaderboardInfoPrevOccurrence"

    /**
     * Always throws, so no caller can obtain the query text from this class.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
}
