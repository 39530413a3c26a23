/*
 * Converts a paged connection object between JSON and Sections. Reading accepts totalCount, an
 * optional list of edges and pageInfo in whatever order the keys arrive, and writing puts them
 * back in a fixed order.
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

object ConnectionAdapter : Adapter<Sections> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sections {
    var totalCount: Int? = null
    var edges: List<Entities4>? = null
    var pageInfo: PageInfo1? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each edge so its adapter can rewind within it; a JSON null for the
        // whole list gives a null edges value.
        1 -> edges = EntityWithConnectionAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        2 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // totalCount and pageInfo must have been present; if either key is missing, the !! throws a
    // NullPointerException instead of building Sections.
    return Sections(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sections) {
    writeConnection(writer, customScalarAdapters, value, )
  }

  fun writeConnection(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Sections,
  ) {
    
    // Fields are written into an object the caller has already opened; no beginObject or endObject
    // is emitted here.
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    
    
    writer.name("edges")
    EntityWithConnectionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
    
    
    writer.name("pageInfo")
    PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "totalCount",
    "edges",
    "pageInfo"
  )

  const val VERSION: Int = 8
}
