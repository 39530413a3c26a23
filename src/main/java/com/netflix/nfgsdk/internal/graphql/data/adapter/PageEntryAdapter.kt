/*
 * Maps a Leaderboard3 to and from a GraphQL object with a required "name" string and an optional
 * "moreEntries" object, the latter delegated to TypedFragmentAdapter2 under obj(true).nullable().
 * fromJson collects fields by their index in RESPONSE_NAMES until selectName returns no listed
 * index, and toJson writes both names in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AltAfterNode
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard3

object PageEntryAdapter : Adapter<Leaderboard3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard3 {
    var name: String? = null
    var moreEntries: AltAfterNode? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null here into a null moreEntries instead of passing it to
        // TypedFragmentAdapter2.
        1 -> moreEntries = TypedFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name is required: if it never arrived, !! throws NullPointerException, while an absent
    // moreEntries stays null.
    return Leaderboard3(
      name = name!!,
      moreEntries = moreEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Leaderboard3
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("moreEntries")
    TypedFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "moreEntries"
  )
}
