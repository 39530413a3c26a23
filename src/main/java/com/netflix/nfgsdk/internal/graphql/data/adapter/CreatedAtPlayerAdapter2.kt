/*
 * Reads and writes a PlayerBlock: a createdAt value taken as an untyped JSON value through
 * AnyAdapter, plus a nested player object parsed by TypedFragmentAdapter6. Fields are matched by
 * name in the loop until selectName returns -1 at the object's end. The results are only combined
 * after the loop, so the order of fields in the input does not matter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.Player2

public object CreatedAtPlayerAdapter2 : Adapter<PlayerBlock> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("createdAt", "player")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlock {
    var createdAt: Any? = null
    var player: Player2? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) opens the nested object and buffers it, so that TypedFragmentAdapter6 can
        // rewind within it.
        1 -> player =
            TypedFragmentAdapter6.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either is absent from the JSON, the !! throws a
    // NullPointerException instead of building a partial PlayerBlock.
    return PlayerBlock(
      createdAt = createdAt!!,
      player = player!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerBlock,
  ) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    TypedFragmentAdapter6.obj(
        true).toJson(writer, customScalarAdapters, value.player)
  }
}
