/*
 * Reads and writes LeaderboardQueryData, whose only field, ngpLeaderboard, is an optional nested
 * object handled by LeaderboardAdapter3.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQueryData
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard6

object LeaderboardQueryAdapter : Adapter<LeaderboardQueryData> {
    private val RESPONSE_NAMES = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQueryData {
        var _ngpLeaderboard: NgpLeaderboard6? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the nested object's braces and buffers it for adapters that
                // rewind, and nullable() turns a JSON null into a null ngpLeaderboard instead of
                // failing.
                0 -> _ngpLeaderboard = LeaderboardAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so an absent or null ngpLeaderboard just produces null.
        return LeaderboardQueryData(
          ngpLeaderboard = _ngpLeaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQueryData) {
        writer.name("ngpLeaderboard")
        // The same wrapper chain is used on write, so a null ngpLeaderboard is emitted as JSON
        // null.
        LeaderboardAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
}
