/*
 * Converts PreviousOccurrence to and from a JSON object holding one field,
 * "ngpLeaderboard_previousOccurrence", whose value maps to the leaderboardPreviousOccurrence
 * property. fromJson stops at the first selectName result other than 0, and toJson delegates to
 * writePreviousOccurrence. The nested value is handled by ConditionalLeaderboardAdapter inside
 * obj(true), and nullable() lets it be null in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPreviousOccurrence3
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrence

public object PreviousOccurrenceAdapter2 : Adapter<PreviousOccurrence> {
  /**
   * The JSON key differs from the Kotlin property name, so renaming it means changing this list
   * and the name written in writePreviousOccurrence together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpLeaderboard_previousOccurrence"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreviousOccurrence {
    var leaderboardPreviousOccurrence: LeaderboardPreviousOccurrence3? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> leaderboardPreviousOccurrence = ConditionalLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used here, so a missing or null field gives a PreviousOccurrence whose
    // leaderboardPreviousOccurrence is null.
    return PreviousOccurrence(
      leaderboardPreviousOccurrence = leaderboardPreviousOccurrence
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrence,
  ) {
    writePreviousOccurrence(writer, customScalarAdapters, value)
  }

  public fun writePreviousOccurrence(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrence,
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    ConditionalLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboardPreviousOccurrence)
  }
}
