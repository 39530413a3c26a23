/*
 * Converts an NgpLeaderboardResult to and from a JSON object with one optional ngpLeaderboard
 * field, handing the nested leaderboard object to LeaderboardAdapter8 in both directions. A
 * missing or null field yields a null ngpLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard2
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardResult

object NgpLeaderboardAdapter2 : Adapter<NgpLeaderboardResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardResult {
        var ngpLeaderboard: Leaderboard2? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // obj(true) buffers the nested object before LeaderboardAdapter8 reads it, so
                // adapters below it can rewind; nullable() turns a JSON null into null without
                // calling the inner adapter.
                0 -> ngpLeaderboard = LeaderboardAdapter8.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return NgpLeaderboardResult(ngpLeaderboard)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardResult) {
        writer.name("ngpLeaderboard")
        LeaderboardAdapter8.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
    
    private val selectionNames = listOf("ngpLeaderboard")
}
