/*
 * Handles EntriesAfterData, which holds one nullable "ngpLeaderboard" object. In both directions
 * the nested object goes through LeaderboardResultAdapter2, buffered by obj(true) and made
 * null-tolerant by nullable(). A response with a null or absent leaderboard therefore decodes to
 * EntriesAfterData(ngpLeaderboard = null).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EntriesAfterData
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard5

internal object LeaderboardDataAdapter : Adapter<EntriesAfterData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesAfterData {
    var ngpLeaderboard: NgpLeaderboard5? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering gives LeaderboardResultAdapter2 its own copy of the object, where it may
        // rewind without disturbing the outer reader.
        0 -> ngpLeaderboard = LeaderboardResultAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return EntriesAfterData(
      ngpLeaderboard = ngpLeaderboard,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesAfterData) {
    writer.name("ngpLeaderboard")
    LeaderboardResultAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")
}
