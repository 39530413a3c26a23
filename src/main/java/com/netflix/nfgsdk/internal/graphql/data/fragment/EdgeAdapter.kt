/*
 * Reads and writes a PinotSectionEdge as a JSON object with the fields id, cursor and node.
 * fromJson fills local variables as matching names arrive, in any order, and then builds the edge.
 * toJson hands off to writeEdge, which always emits all three names in list order. The node is
 * delegated to SectionNodeAdapter through obj(true).nullable(), so a JSON null yields a null node.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object EdgeAdapter : Adapter<PinotSectionEdge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
    var id: String? = null
    var cursor: String? = null
    var node: EdgeNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> node = SectionNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! and cursor!! throw if either field never appeared; node may stay null.
    return PinotSectionEdge(
      id = id!!,
      cursor = cursor!!,
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
    writer.writeEdge(customScalarAdapters, value)
  }

  fun JsonWriter.writeEdge(customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
    name("id")
    StringAdapter.toJson(this, customScalarAdapters, value.id)

    name("cursor")
    StringAdapter.toJson(this, customScalarAdapters, value.cursor)

    name("node")
    SectionNodeAdapter.obj(true).nullable().toJson(this, customScalarAdapters, value.node)
  }

  /**
   * The index order here sets the when branches in fromJson: id is 0, cursor 1 and node 2.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "cursor", "node")
}
