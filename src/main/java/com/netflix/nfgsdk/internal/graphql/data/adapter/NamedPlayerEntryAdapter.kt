/*
 * Reads and writes the name and current-entry shape of a leaderboard as LeaderboardFragment.
 * fromJson loops over the object's fields, taking name as a required string and currentPlayerEntry
 * as an optional nested object parsed by LeaderboardEntryAdapter2. writeValue emits both fields in
 * that order, and toJson only forwards to it.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardFragment

public object NamedPlayerEntryAdapter : Adapter<LeaderboardFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardFragment {
    var name: String? = null
    var currentPlayerEntry: CurrentPlayerEntry? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            // nullable() lets an explicit JSON null through as null, and obj(true) reads any
            // non-null value as a buffered nested object.
            1 -> currentPlayerEntry =
                LeaderboardEntryAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
        }
    }

    // name must have been seen or !! throws, while currentPlayerEntry stays null both when it is
    // absent and when it is null in the JSON.
    return LeaderboardFragment(
      name = name!!,
      currentPlayerEntry = currentPlayerEntry
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardFragment
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardFragment
  ) {
    // Only name/value pairs are written here, so this must run inside an object the caller has
    // already opened.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("currentPlayerEntry")
    LeaderboardEntryAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentPlayerEntry)
  }
}
