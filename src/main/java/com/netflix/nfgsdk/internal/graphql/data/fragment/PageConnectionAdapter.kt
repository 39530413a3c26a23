/*
 * Maps a connection object to LeaderboardEntries. pageInfo goes through NodeAdapter2 and each
 * element of edges through NodeWrapperAdapter, and toJson writes the two keys back in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object PageConnectionAdapter : Adapter<LeaderboardEntries> {
  private val pageConnectionSelection: List<String> = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries
      {
    var pageInfo: PageInfo3? = null
    var edges: List<EntryEdgeFragment>? = null
    while(true) {
      // Index 0 is pageInfo and 1 is edges, following the order of pageConnectionSelection; a new
      // field needs both a name there and a matching branch here.
      when (reader.selectName(pageConnectionSelection)) {
        0 -> pageInfo = NodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        // Each edge uses obj() without buffering, unlike pageInfo and node, which use obj(true).
        1 -> edges = NodeWrapperAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a missing key makes its !! throw, while an empty edges array
    // gives an empty list.
    return LeaderboardEntries(
      pageInfo = pageInfo!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
    writer.name("pageInfo")
    NodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    NodeWrapperAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
