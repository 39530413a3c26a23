/*
 * Converts a StatEntry, one row with position, rank, stat value and player, to and from JSON.
 * fromJson collects the keys by index and requires all four, and toJson writes them back in the
 * same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object StatEntryAdapter : Adapter<StatEntry> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEntry {
    var position: Int? = null
    var rank: Int? = null
    var statValue: Any? = null
    var player: Player? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        // statValue has no fixed type: AnyAdapter reads whatever JSON value is present, such as a
        // number, string, list or map.
        2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
        // Passing true to obj buffers the player object so TypenameFragmentAdapter can rewind over
        // it.
        3 -> player = TypenameFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required, so a missing key or a null statValue makes !! throw.
    return StatEntry(
      position = position!!,
      rank = rank!!,
      statValue = statValue!!,
      player = player!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatEntry,
  ) {
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("statValue")
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("player")
    TypenameFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
  }

  private val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValue", "player")
}
