/*
 * Defines the Apollo query LeaderboardTopEntries, which asks for the top entries of a named
 * leaderboard, capped at maxEntries. The query text is not carried, so Apollo can identify the
 * operation only by OPERATION_ID from id(). serializeVariables writes the two constructor values
 * as variables. LeaderboardQueryAdapter2 parses the response into LeaderboardQuery. rootField
 * supplies the selection tree under the data root. equals and hashCode use both values, so queries
 * built with the same arguments are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class RankQuery(val leaderboardName: String, val maxEntries: Int) : Query<LeaderboardQuery> {
    override fun id(): String = OPERATION_ID

    /**
     * Any caller that asks for the document text gets an IllegalStateException, so the operation
     * can only be sent by its id.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    /**
     * obj() wraps the field adapter so that it reads and writes an enclosing JSON object around
     * the fields.
     */
    override fun adapter(): Adapter<LeaderboardQuery> = LeaderboardQueryAdapter2.obj()

    /**
     * Each writer.name call must be followed by exactly one value write, or the JsonWriter state
     * falls out of step; the order here is leaderboardName, then maxEntries.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, this.maxEntries)
    }

    /**
     * The root field is named data and typed as the schema Query type; its child fields come from
     * LeaderboardSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
        .selections(LeaderboardSelections.selections)
        .build()

    override fun name() = OPERATION_NAME

    /**
     * The printed label is LeaderboardTopEntriesQuery rather than the class name.
     */
    override fun toString() = "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

    /**
     * Equality compares both variables, e.g. ("weekly", 10) equals another ("weekly", 10) but not
     * ("weekly", 20).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        return maxEntries == other.maxEntries
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, so equal queries always hash equally.
        var result = leaderboardName.hashCode()
        result = 31 * result + maxEntries.hashCode()
        return result
    }

    companion object {
        const val OPERATION_ID: String = "d0afdcf0-d80f-4753-a85c-5ade52dae8f4"

        const val OPERATION_NAME: String = "LeaderboardTopEntries"
    }
}
