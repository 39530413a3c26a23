/*
 * Converts a PinotEntityConnection (a total count, an optional list of edges and page info) to and
 * from JSON. fromJson reads the keys in any order into locals, then requires totalCount and
 * pageInfo while edges may stay null. toJson writes all three, and null edges become JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PinotEntityConnectionAdapter : Adapter<PinotEntityConnection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotEntityConnection {
    var totalCount: Int? = null
    var edges: List<Edge>? = null
    var pageInfo: PageInfo? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Edges are a nullable JSON array of objects, each read by EdgeAdapter2, and an absent or
        // null list leaves edges null.
        1 -> edges =
            EdgeAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing totalCount or pageInfo makes !! throw NullPointerException.
    return PinotEntityConnection(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotEntityConnection,
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    EdgeAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")
}
