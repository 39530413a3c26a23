/*
 * Reads and writes AltAfterData, whose only field comes from the ngpLeaderboard_previousOccurrence
 * key. The nested object goes through LeaderboardAdapter2, wrapped in obj(true) for buffering and
 * in nullable() so that a JSON null becomes a null LeaderboardPreviousOccurrence2.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AltAfterData
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPreviousOccurrence2

public object PreviousOccurrenceAdapter : Adapter<AltAfterData> {
  private val SELECTION_NAMES = listOf(
    "ngpLeaderboard_previousOccurrence",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AltAfterData {
    var previousOccurrence: LeaderboardPreviousOccurrence2? = null
    // The loop stops at the end of the object; if the key never appears, previousOccurrence stays
    // null, the same result as an explicit null.
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> previousOccurrence =
            LeaderboardAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return AltAfterData(
      previousOccurrence = previousOccurrence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AltAfterData
  ) {
    writePreviousOccurrence(writer, customScalarAdapters, value)
  }

  public fun writePreviousOccurrence(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AltAfterData
  ) {
    // Writing keeps the same key and emits null rather than omitting the field.
    writer.name("ngpLeaderboard_previousOccurrence")
    LeaderboardAdapter2.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.previousOccurrence)
  }
}
