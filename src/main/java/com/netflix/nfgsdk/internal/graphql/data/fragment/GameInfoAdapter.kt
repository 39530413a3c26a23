/*
 * Maps a JSON object of game features to and from Features, reading five optional fields by name
 * in whatever order they arrive and writing them back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object GameInfoAdapter : Adapter<Features> {
  /**
   * Positions in this list are the indexes selectName returns and the when branches below match
   * on, so reordering entries requires renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "modes",
    "maximumPlayers",
    "minimumPlayers",
    "requiresConnectivity",
    "hasControllerSupport"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Features {
    var _modes: List<String>? = null
    var _maximumPlayers: Int? = null
    var _minimumPlayers: Int? = null
    var _requiresConnectivity: String? = null
    var _hasControllerSupport: String? = null

    // Every field is nullable, and a key that never appears leaves its variable null. So
    // {"modes":["coop"],"maximumPlayers":4} yields modes [coop], maximumPlayers 4 and the other
    // three null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list as a whole may be null, but its elements go through the non-nullable
        // StringAdapter.
        0 -> _modes = StringAdapter.list().nullable()
            .fromJson(reader, customScalarAdapters)
        1 -> _maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // requiresConnectivity and hasControllerSupport are read as strings, not booleans.
        3 -> _requiresConnectivity = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        4 -> _hasControllerSupport = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Features(
      modes = _modes,
      maximumPlayers = _maximumPlayers,
      minimumPlayers = _minimumPlayers,
      requiresConnectivity = _requiresConnectivity,
      hasControllerSupport = _hasControllerSupport
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Features,
  ) {
    // All five keys are always written, nulls included.
    writer.name("modes")
    StringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.modes)
    writer.name("maximumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
    writer.name("minimumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
    writer.name("requiresConnectivity")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.requiresConnectivity)
    writer.name("hasControllerSupport")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.hasControllerSupport)
  }

  const val VERSION: Int = 8
}
