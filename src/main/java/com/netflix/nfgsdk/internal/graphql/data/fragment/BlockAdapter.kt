/*
 * Reads and writes a BlockFields wrapper whose only field, "block", is parsed and written as a
 * nested object by StatusCreatedAtAdapter through obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object BlockAdapter : Adapter<BlockFields> {
  private val RESPONSE_NAMES: List<String> = listOf("block")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockFields {
    var block: Block? = null
    // Loops while the next name is "block"; -1 at the object's end stops it.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      block = StatusCreatedAtAdapter.obj().fromJson(reader, customScalarAdapters)
    }
    // Throws when no block was read.
    return BlockFields(
      block!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BlockFields) {
    writer.name("block")
    StatusCreatedAtAdapter.obj().toJson(writer, customScalarAdapters, value.block)
  }
}
