/*
 * Parses an object whose NGPLeaderboard fields are filled only when its __typename matches.
 * fromJson first scans for __typename, rewinds, and then hands the whole object to
 * PageEntryAdapter if the type check passes. toJson writes __typename and then lets
 * PageEntryAdapter add its fields to the same object. The reader must support rewind, because the
 * object is read twice.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard3
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPreviousOccurrence2

object LeaderboardAdapter2 : Adapter<LeaderboardPreviousOccurrence2> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrence2 {
    var typename: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    if (typename == null) throw IllegalStateException("__typename was not found")
    // This goes back to the start of the object so PageEntryAdapter sees every field, including
    // those the scan above passed over.
    reader.rewind()
    
    var onNGPLeaderboard: Leaderboard3? = null
    // For example, typename "NGPLeaderboard" evaluates true and fills onNGPLeaderboard, while any
    // typename outside that set leaves it null.
    if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
      onNGPLeaderboard = PageEntryAdapter.fromJson(reader, customScalarAdapters)
    }
    
    return LeaderboardPreviousOccurrence2(
      __typename = typename,
      onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPreviousOccurrence2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    // A null onNGPLeaderboard writes only __typename.
    if(value.onNGPLeaderboard != null) {
      PageEntryAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
