package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads an edge's node of a leaderboard page: its __typename and, for an NGPLeaderboard_Entry,
 * the entry fields that StatEntryAdapter reads from the same object.
 */
internal object NodeItemAdapter : Adapter<LeaderboardNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardNode {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }
    reader.rewind()
    var entry: StatEntry? = null
    if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), typename)) {
      entry = StatEntryAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardNode(__typename = typename, leaderboardEntry = entry)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.leaderboardEntry != null) {
      StatEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
