/*
 * Maps an object with one optional key, ngpLeaderboard_previousOccurrence, to
 * PreviousOccurrenceData.previousOccurrence and hands the nested object to
 * LeaderboardTypedNodeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrence
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrenceData

internal object PreviousOccurrenceAdapter3 : Adapter<PreviousOccurrenceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PreviousOccurrenceData {
    // This stays null both when the key is absent and when its value is JSON null, since
    // nullable() accepts null and no !! is applied below.
    var _previousOccurrence: NgpLeaderboardPreviousOccurrence? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _previousOccurrence = LeaderboardTypedNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PreviousOccurrenceData(
      previousOccurrence = _previousOccurrence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData) {
    writer.name("ngpLeaderboard_previousOccurrence")
    // The same nullable() wrapper writes a JSON null when previousOccurrence is null, so the key
    // is always written.
    LeaderboardTypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.previousOccurrence)
  }

  /**
   * The JSON key differs from the Kotlin property name, so this list and the name in toJson must
   * stay in step.
   */
  private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")
}
