/*
 * Reads and writes a PinotSectionEdgeHolder whose single field, "pinotSectionEdgeById", is a
 * nullable nested object handed to TypenameWithFragmentAdapter2. The same obj(true).nullable()
 * chain is used in both directions, so reading and writing stay symmetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeHolder

public object PinotSectionEdgeAdapter : Adapter<PinotSectionEdgeHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("pinotSectionEdgeById")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotSectionEdgeHolder {
    var pinotSectionEdge: PinotSectionEdge? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) makes a buffered object adapter, which reads the whole nested object before
        // TypenameWithFragmentAdapter2 sees it, so that adapter can visit fields in any order.
        // nullable() turns a JSON null into a null edge.
        0 -> pinotSectionEdge =
            TypenameWithFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The holder gets null when the field is missing or null.
    return PinotSectionEdgeHolder(
      pinotSectionEdge = pinotSectionEdge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotSectionEdgeHolder,
  ) {
    writer.name("pinotSectionEdgeById")
    TypenameWithFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.pinotSectionEdge)
  }
}
