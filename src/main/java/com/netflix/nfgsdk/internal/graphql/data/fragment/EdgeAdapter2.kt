/*
 * Maps one edge of an entity connection. The cursor must be present, while the node may be null.
 * The node's object goes to WrapperAdapter through obj(true), which buffers it so that adapter can
 * rewind inside it. toJson writes both keys back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads one entity connection edge: the required cursor and the nullable node, whose object is
 * buffered so WrapperAdapter can rewind within it.
 */
object EdgeAdapter2 : Adapter<Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var cursor: String? = null
    var node: NodeData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = WrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing cursor key leaves cursor null, so the !! throws NullPointerException here, after
    // the whole object has been scanned. A missing or null node simply yields node = null.
    return Edge(cursor = cursor!!, node = node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    WrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
