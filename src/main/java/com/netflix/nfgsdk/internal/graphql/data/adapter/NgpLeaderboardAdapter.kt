/*
 * Maps a JSON object holding a nullable ngpLeaderboard field to NgpLeaderboardResult2 and back,
 * passing the nested value through LeaderboardResultAdapter4. The obj(true) wrapper buffers the
 * nested object so the inner adapter can rewind within it. nullable() maps JSON null to a null
 * field in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard7
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardResult2

// Adapter for NgpLeaderboardResult2 (field: ngpLeaderboard)
object NgpLeaderboardAdapter : Adapter<NgpLeaderboardResult2> {
  private val selectionNames = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardResult2 {
    var ngpLeaderboard: NgpLeaderboard7? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        // Keys other than ngpLeaderboard are skipped by selectName, and an absent key leaves the
        // field null.
        0 -> ngpLeaderboard = LeaderboardResultAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpLeaderboardResult2(
      ngpLeaderboard = ngpLeaderboard,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardResult2) {
    writeLeaderboard(writer, customScalarAdapters, value)
  }

  /**
   * Only the name and its value are written here, so the enclosing object must already be open. A
   * null value becomes JSON null.
   */
  fun writeLeaderboard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardResult2) {
    writer.name("ngpLeaderboard")
    LeaderboardResultAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
