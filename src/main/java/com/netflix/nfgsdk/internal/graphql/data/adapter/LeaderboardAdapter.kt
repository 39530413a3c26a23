/*
 * Wraps a single optional leaderboard object. fromJson reads ngpLeaderboard into
 * EntriesBeforeData, and toJson writes it back under the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EntriesBeforeData
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard4

public object LeaderboardAdapter : Adapter<EntriesBeforeData> {
  private val FIELD_NAMES = listOf("ngpLeaderboard")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntriesBeforeData {
    var ngpLeaderboard: NgpLeaderboard4? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object before LeaderboardResultAdapter parses it, which
        // lets that adapter re-read it. nullable() maps JSON null to null.
        0 -> ngpLeaderboard = LeaderboardResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an empty object yields EntriesBeforeData(ngpLeaderboard = null).
    return EntriesBeforeData(
      ngpLeaderboard = ngpLeaderboard
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntriesBeforeData,
  ) {
    writer.name("ngpLeaderboard")
    // The write side uses the same buffered, nullable wrapper, so both directions treat the nested
    // value alike.
    LeaderboardResultAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
  }
}
