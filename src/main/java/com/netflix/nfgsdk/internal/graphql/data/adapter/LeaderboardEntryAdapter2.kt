/*
 * Reads and writes a CurrentPlayerEntry. It holds the object's __typename and, when that type is
 * NGPLeaderboard_Entry, the StatEntry fragment read from the same JSON object. fromJson scans once
 * for __typename, rewinds, and then passes the whole object to StatEntryAdapter, so the reader
 * must support rewind. writeEntry emits __typename and then the fragment into that same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatEntryAdapter

// Reads the NGPLeaderboard_Entry fragment when __typename matches
object LeaderboardEntryAdapter2 : Adapter<CurrentPlayerEntry> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without __typename fails here with IllegalStateException, because the type test
    // below depends on it.
    check(typename != null) { "__typename was not found" }
    // The first pass consumed the object's fields. Rewinding lets StatEntryAdapter read them again
    // from the start.
    reader.rewind()
    var leaderboardEntry: StatEntry? = null
    // For any typename other than NGPLeaderboard_Entry, leaderboardEntry stays null and the entry
    // carries only its __typename.
    if (possibleTypes(
          "NGPLeaderboard_Entry",
        )
        .evaluate(
          customScalarAdapters.variables(),
          typename,
        )
    ) {
      leaderboardEntry = StatEntryAdapter.fromJson(reader, customScalarAdapters)
    }

    return CurrentPlayerEntry(
      __typename = typename,
      leaderboardEntry = leaderboardEntry,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
    writeEntry(writer, customScalarAdapters, value)
  }

  fun writeEntry(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment is written with no field name of its own, so its output lands in the current
    // object. When leaderboardEntry is null, only __typename is written.
    if (value.leaderboardEntry != null) {
      StatEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
