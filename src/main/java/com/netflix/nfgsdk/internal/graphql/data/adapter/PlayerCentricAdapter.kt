/*
 * Converts between JSON and Leaderboard5, which holds a required leaderboard name and an optional
 * playerCentricEntries connection read through LeaderboardEntriesConnectionAdapter.
 * ConditionalLeaderboardAdapter calls fromJson after it rewinds its reader, and calls toJson
 * without writing a field name first.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard5
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricEntries

object PlayerCentricAdapter : Adapter<Leaderboard5> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Leaderboard5 {
    var name: String? = null
    var playerCentricEntries: PlayerCentricEntries? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerCentricEntries =
            LeaderboardEntriesConnectionAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // name must be present or !! throws, while a missing or null playerCentricEntries becomes
    // null.
    return Leaderboard5(
  name = name!!,
      playerCentricEntries = playerCentricEntries 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Leaderboard5,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // When called from ConditionalLeaderboardAdapter, these two fields land in the enclosing
    // object next to __typename, since no wrapping name is written for them.
    writer.name("playerCentricEntries")
    LeaderboardEntriesConnectionAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.playerCentricEntries)
  }

  private val SelectionSet: List<String> = listOf(
    "name",
    "playerCentricEntries",
  )
}
