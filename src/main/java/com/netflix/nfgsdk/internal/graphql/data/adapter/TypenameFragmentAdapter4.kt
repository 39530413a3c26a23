/*
 * Reads a LeaderboardEntry2 by first scanning its JSON object for __typename. It then rewinds so
 * PageConnectionAdapter parses the same object from its first field into leaderboardEntries.
 * Writing reverses this: __typename first, then the fragment's fields, all in the one object the
 * caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry2
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

/** Adapter for [LeaderboardEntry2]. */
object TypenameFragmentAdapter4 : Adapter<LeaderboardEntry2> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LeaderboardEntry2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException when __typename never appears, before any fragment parsing
    // starts.
    val __typenameValue = checkNotNull(__typename) {
      "__typename was not found"
    }

    // The reader sits wherever the scan loop stopped. Rewinding returns it to the object's start
    // so the fragment adapter sees every field.
    reader.rewind()
    val leaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)

    return LeaderboardEntry2(
      typename = __typenameValue,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardEntry2,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardEntry2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }

  const val VERSION = 8
}
