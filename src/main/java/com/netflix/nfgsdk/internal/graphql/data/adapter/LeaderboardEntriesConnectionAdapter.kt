/*
 * Decodes a polymorphic object in two passes. The first pass scans for __typename; the reader is
 * then rewound, and if the typename matches NGPLeaderboard_EntriesConnection,
 * PageConnectionAdapter parses the same object's fields into LeaderboardEntries. For any other
 * typename the fragment stays null. toJson mirrors this by writing __typename, followed by the
 * fragment's fields only when the fragment is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

object LeaderboardEntriesConnectionAdapter : Adapter<PlayerCentricEntries> {
    /**
     * Only __typename is listed, because this first pass exists just to choose which fragment to
     * parse.
     */
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
        var __typename: String? = null
        var leaderboardEntries: LeaderboardEntries? = null
        while (true) {
            // The loop stops on the first selectName result other than 0.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment choice depends on the typename, so a missing __typename aborts parsing with
        // IllegalStateException.
        val typename_ = __typename ?: throw IllegalStateException("__typename was not found")
        // Returning to the object's start lets PageConnectionAdapter see every field, including
        // those already passed while searching for __typename.
        reader.rewind()
        // evaluate checks the runtime typename against the listed type; for example,
        // NGPLeaderboard_EntriesConnection gives true and the fragment is parsed, while any other
        // name leaves leaderboardEntries null.
        if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(
                  customScalarAdapters.variables(), typename_)) {
            leaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
        }

        return PlayerCentricEntries(
          __typename = typename_,
          leaderboardEntries = leaderboardEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go flat into the same object as __typename, not nested under a
        // field name.
        if (value.leaderboardEntries != null) {
            PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }
}
