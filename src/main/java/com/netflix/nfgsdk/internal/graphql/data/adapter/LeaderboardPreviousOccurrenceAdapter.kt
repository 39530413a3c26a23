/*
 * Maps a LeaderboardPreviousOccurrence, which wraps one optional leaderboard stored under
 * ngpLeaderboard_previousOccurrence, to and from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPreviousOccurrence

/**
 * Adapter for LeaderboardPreviousOccurrence data
 */
object LeaderboardPreviousOccurrenceAdapter : Adapter<LeaderboardPreviousOccurrence> {
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrence {
        var leaderboard: Leaderboard? = null
        
        // The loop runs while selectName returns 0, and with a single name in RESPONSE_NAMES any
        // other result ends it. A null or missing field leaves leaderboard null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the nested object, which lets LeaderboardAdapter7 rewind it after
            // its __typename pass.
            leaderboard = LeaderboardAdapter7
                .obj(true)
                .nullable()
                .fromJson(reader, customScalarAdapters)
        }
        
        return LeaderboardPreviousOccurrence(leaderboard = leaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPreviousOccurrence) {
        // The field is always written, and a null leaderboard becomes JSON null.
        writer.name("ngpLeaderboard_previousOccurrence")
        
        LeaderboardAdapter7
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.leaderboard)
    }

    private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")
}
