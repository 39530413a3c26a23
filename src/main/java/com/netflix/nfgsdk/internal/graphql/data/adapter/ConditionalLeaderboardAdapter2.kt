/*
 * Reads and writes a PlayerCentricEntries object whose leaderboardEntries part is present only for
 * one concrete GraphQL type. fromJson first scans the object for __typename, then rewinds. It
 * hands the same object to PageConnectionAdapter only when the type condition holds. toJson writes
 * __typename followed by the fragment's own fields inline in the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

private val RESPONSE_NAMES = listOf("__typename")


public object ConditionalLeaderboardAdapter2 : Adapter<PlayerCentricEntries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerCentricEntries {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException, before any fragment is read.
    checkNotNull(__typename) {
      "__typename was not found"
    }
    // rewind() returns to the start of the current object, so the fragment adapter sees every
    // field, including those passed while looking for __typename. It needs a buffered reader,
    // which NamedEntriesAdapter supplies through obj(true).
    reader.rewind()
    // The fragment is only read when the typename matches its type condition
    val ngplLeaderboardEntriesFragment = if (possibleTypes("NGPLeaderboard_EntriesConnection")
        .evaluate(customScalarAdapters.variables(), __typename)) {
      PageConnectionAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return PlayerCentricEntries(__typename = __typename, leaderboardEntries =
        ngplLeaderboardEntriesFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerCentricEntries,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing more, so the object then holds only __typename. For example,
    // a typename other than NGPLeaderboard_EntriesConnection reads back with leaderboardEntries
    // null.
    if (value.leaderboardEntries != null) {
      PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
