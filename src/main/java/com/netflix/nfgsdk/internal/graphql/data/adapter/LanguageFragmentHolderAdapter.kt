package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.EntriesAfterNode
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

internal object LanguageFragmentHolderAdapter : Adapter<EntriesAfterNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesAfterNode {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    val leaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)

    return EntriesAfterNode(
      __typename = __typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesAfterNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
