/*
 * Maps the query's top-level data object, which holds a single ngpLeaderboard field, to and from
 * LeaderboardQuery. The field's content goes to LeaderboardTypedNodeAdapter, wrapped for buffering
 * and null handling.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrence

object LeaderboardQueryAdapter2 : Adapter<LeaderboardQuery> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery {
        var ngpLeaderboard: NgpLeaderboardPreviousOccurrence? = null
        // The loop stops at the first selectName result other than 0. If ngpLeaderboard never
        // appears, the query is built with a null leaderboard.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the object so LeaderboardTypedNodeAdapter can rewind it. nullable()
                // turns a JSON null into a null ngpLeaderboard.
                0 -> ngpLeaderboard = LeaderboardTypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LeaderboardQuery(ngpLeaderboard)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery) {
        writeValue(writer, customScalarAdapters, value)
    }
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery) {
        writer.name("ngpLeaderboard")
        // The same obj(true).nullable() wrapping as in fromJson makes a null ngpLeaderboard come
        // out as a JSON null and a present one as a nested object.
        LeaderboardTypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
}
