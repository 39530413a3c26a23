/*
 * Decodes and encodes the NGPLeaderboard fields: a required name and an optional moreEntries
 * object handled by PromoFragmentWrapperAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EntriesBeforeEdges
import com.netflix.nfgsdk.internal.graphql.data.OnNGPLeaderboard

internal object NameEntriesAdapter : Adapter<OnNGPLeaderboard> {
  private val SELECTIONS: List<String> = listOf(
    "name",
    "moreEntries",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
    var name: String? = null
    var moreEntries: EntriesBeforeEdges? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the nested object in buffered form, and nullable() turns a JSON null
        // into null.
        1 -> moreEntries = PromoFragmentWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name!! throws NullPointerException when "name" was absent or null, while moreEntries may
    // stay null.
    return OnNGPLeaderboard(
      name = name!!,
      moreEntries = moreEntries
    )
  }

  /**
   * Writes both keys without braces, since LeaderboardResultAdapter calls this to add the fields
   * to an object it has already started.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("moreEntries")
    PromoFragmentWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }
}
