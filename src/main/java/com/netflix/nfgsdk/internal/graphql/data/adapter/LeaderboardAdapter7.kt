package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardDetails

/**
 * Adapter for Leaderboard data
 */
object LeaderboardAdapter7 : Adapter<Leaderboard> {
    
    /**
     * Reads in two passes: __typename first, then the whole object again for the NGPLeaderboard
     * fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
        var __typename: String? = null
        var details: LeaderboardDetails? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> { __typename = StringAdapter.fromJson(reader, customScalarAdapters) }
                else -> { break }
            }
        }
        
        val __typename_string = __typename
        // A missing __typename throws rather than producing a Leaderboard with an unknown type.
        if (__typename_string == null) {
            throw IllegalStateException("__typename was not found")
        }

        // rewind needs a buffered reader, which is why LeaderboardPreviousOccurrenceAdapter wraps
        // this adapter with obj(true).
        reader.rewind()
        // Any other typename leaves details null rather than failing.
        if (
            possibleTypes("NGPLeaderboard").evaluate(
                customScalarAdapters.variables(), 
                __typename_string
            )
        ) {
            details = PlayerEntriesSummaryAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return Leaderboard(
            typename = __typename_string,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // Details are inlined beside __typename, not under a nested name.
        if (value.details != null) {
            PlayerEntriesSummaryAdapter.toJson(writer, customScalarAdapters, value.details)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
