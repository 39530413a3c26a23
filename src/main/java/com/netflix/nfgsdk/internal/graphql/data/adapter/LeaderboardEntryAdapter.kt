/*
 * Reads a CurrentPlayerEntry whose content depends on its __typename. A first pass finds the type
 * name. The reader is then rewound, and only when the type is NGPLeaderboard_Entry does
 * StatEntryAdapter parse the same object again as a fragment. Writing mirrors this by emitting
 * __typename and then the fragment's fields inline in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatEntryAdapter
import kotlin.collections.listOf

object LeaderboardEntryAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry> {
  private val FIELD_NAMES = 
    listOf<String>("__typename")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry {
        var __typename: String? = null

        var leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.StatEntry? = null
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails with an IllegalStateException when the object carried no __typename, because the
        // type check below needs it.
        check(__typename != null ) {
              "__typename was not found"
        }

        // The first loop consumed the fields, and rewinding lets the fragment adapter read the
        // object from its start again.
        reader.rewind()
        // For any other type name the check is false and leaderboardEntry stays null.
        if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) {
            leaderboardEntry = StatEntryAdapter.fromJson(reader, customScalarAdapters)
        }

        return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry(
          __typename = __typename,
          leaderboardEntry = leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry) {
      writeLeaderboardEntry(writer, customScalarAdapters, value)
    }

    fun writeLeaderboardEntry(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written for the fragment, so its fields join the current object beside
        // __typename.
        if (value.leaderboardEntry != null) {
          StatEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }
}
