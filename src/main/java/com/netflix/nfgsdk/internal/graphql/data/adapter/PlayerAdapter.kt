/*
 * Maps Leaderboard6 to and from JSON, where name is a required string and currentPlayerEntry is an
 * optional nested object handled by LeaderboardEntryAdapter. fromJson fills both locals in any
 * field order and checks name only after the loop.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard6

object PlayerAdapter : Adapter<Leaderboard6> {
  private val FIELD_NAMES: List<String> = listOf("name", "currentPlayerEntry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard6 {
    var name: String? = null
    var currentPlayerEntry: CurrentPlayerEntry? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) makes the entry adapter read the nested JSON object around its fields, and
        // nullable() turns a JSON null into a null entry instead of failing.
        1 -> currentPlayerEntry =
            LeaderboardEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing name throws NullPointerException at !!, while a missing currentPlayerEntry stays
    // null.
    return Leaderboard6(
        name = name!!,
        currentPlayerEntry = currentPlayerEntry
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Leaderboard6,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("currentPlayerEntry")
    LeaderboardEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentPlayerEntry)
  }
}
