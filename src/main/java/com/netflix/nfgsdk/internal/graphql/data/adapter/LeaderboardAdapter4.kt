/*
 * Maps an NgpLeaderboard to and from JSON, made of a required string "name" and an optional
 * "topEntries" object handled by TypenameFragmentAdapter4 in buffered form.
 * LeaderboardTypedNodeAdapter also calls it to read the NGPLeaderboard fields from a rewound
 * reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry2
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard

object LeaderboardAdapter4 : Adapter<NgpLeaderboard> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboard {
    var name: String? = null
    var topEntries: LeaderboardEntry2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // The obj(true) wrapper buffers the nested object so the wrapped adapter can read it more
        // than once. The nullable() wrapper turns a JSON null into a null topEntries.
        1 -> topEntries = TypenameFragmentAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name is required: if its key was absent, name!! throws NullPointerException. The
    // topEntries value may stay null.
    return NgpLeaderboard(
      name = name!!,
      topEntries = topEntries,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // The topEntries key is written even when its value is null.
    writer.name("topEntries")
    TypenameFragmentAdapter4.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.topEntries)
  }
}
