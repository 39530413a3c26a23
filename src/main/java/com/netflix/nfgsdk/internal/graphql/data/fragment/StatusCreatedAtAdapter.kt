/*
 * Converts a block object's status and createdAt fields to and from a Block; BlockAdapter applies
 * it to its nested "block" value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus

internal object StatusCreatedAtAdapter : Adapter<Block> {
  private val RESPONSE_NAMES: List<String> = listOf("status", "createdAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    var status: BlockStatus? = null
    var createdAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // status is read as a raw string and mapped to a BlockStatus by safeValueOf; toJson writes
        // it back through rawValue.
        0 -> status = BlockStatus.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        // createdAt accepts any JSON value, including null, and is kept untyped.
        1 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing status makes status!! throw, while a missing createdAt stays null.
    return Block(
      status!!,
      createdAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Block) {
    writer.name("status")
    writer.value(value.status.rawValue)
    writer.name("createdAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
