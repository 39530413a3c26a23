/*
 * Builds TopEntries from one object in two passes. The first pass collects __typename; the reader
 * is then rewound to the object's start so that PageConnectionAdapter reads the same fields for
 * leaderboardEntries. toJson mirrors this by writing __typename and letting PageConnectionAdapter
 * write its fields into the same object, without opening a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TopEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

internal object FragmentWrapperAdapter : Adapter<TopEntries> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries {
    var __typename: String? = null

    // Fields other than __typename are not kept on this pass; they are read after the rewind.
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename raises IllegalStateException, so PageConnectionAdapter never runs.
    check(__typename != null) {
      "__typename was not found"
    }
    reader.rewind()
    val LeaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)

    return TopEntries(__typename,LeaderboardEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
