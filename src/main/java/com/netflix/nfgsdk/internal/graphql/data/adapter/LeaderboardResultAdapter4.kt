/*
 * Converts an NgpLeaderboard7 to and from JSON. It is a polymorphic result whose NGPLeaderboard
 * branch is filled in only when the object's __typename matches that type. fromJson first scans
 * for __typename, then rewinds the reader and hands the same object to NamedPlayerEntryAdapter.
 * writeLeaderboardResult writes __typename and then the branch's fields inline in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardFragment
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard7

internal object LeaderboardResultAdapter4 : Adapter<NgpLeaderboard7> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard7 {
        var leaderboard: LeaderboardFragment? = null
        var typename: kotlin.String? = null
        var _reader: JsonReader = reader
        // The scan stops at the first name that selectName does not map to index 0, so __typename
        // has to be found by then or the check below throws.
        while (true) {
            when (_reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(_reader, customScalarAdapters)
                else -> break
            }
        }
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        // Rewinding lets the fragment adapter read the whole object from its start, including
        // fields the typename scan passed over.
        _reader.rewind()

        // A typename of "NGPLeaderboard" fills the branch; any other typename leaves
        // onNGPLeaderboard null.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            leaderboard = NamedPlayerEntryAdapter.fromJson(_reader, customScalarAdapters)
        }
        return NgpLeaderboard7(
            __typename = typename!!,
            onNGPLeaderboard = leaderboard,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard7) {
        writeLeaderboardResult(writer, customScalarAdapters, value)
    }

    /**
     * There is no name wrapper for the fragment, so its fields land in the object the caller has
     * already opened.
     */
    fun writeLeaderboardResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard7) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onNGPLeaderboard != null) {
            NamedPlayerEntryAdapter.writeValue(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
