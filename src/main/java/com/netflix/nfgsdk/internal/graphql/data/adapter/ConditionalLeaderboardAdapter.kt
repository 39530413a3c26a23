/*
 * Reads and writes LeaderboardPreviousOccurrence3, an object whose leaderboard fields apply to
 * only one concrete GraphQL type. fromJson first scans for __typename and rewinds the reader to
 * the start of the object. Only for NGPLeaderboard does it then read the same object again through
 * PlayerCentricAdapter. toJson writes __typename and, when the leaderboard part is set, appends
 * its fields into the same JSON object rather than under a nested name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard5
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPreviousOccurrence3

object ConditionalLeaderboardAdapter : Adapter<LeaderboardPreviousOccurrence3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardPreviousOccurrence3 {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the type condition cannot be evaluated, so check throws
    // IllegalStateException.
    check(__typename != null){
      "__typename was not found"
    }
    // The scan above may already have passed name and playerCentricEntries; rewinding lets
    // PlayerCentricAdapter see every field of the object.
    reader.rewind()
    var onNGPLeaderboard : Leaderboard5? = null
    // The leaderboard fields are only present when the concrete type is NGPLeaderboard
    if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
      onNGPLeaderboard = PlayerCentricAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardPreviousOccurrence3(
  __typename = __typename,
      onNGPLeaderboard = onNGPLeaderboard 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardPreviousOccurrence3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPLeaderboard != null) {
      PlayerCentricAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.onNGPLeaderboard
      )
    }
  }

  private val SelectionSet: List<String> = listOf(
    "__typename",
  )
}
