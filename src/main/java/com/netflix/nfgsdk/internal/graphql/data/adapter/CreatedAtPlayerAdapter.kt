/*
 * Converts a CreatedAtPlayer to and from the fields of a GraphQL JSON object. fromJson reads
 * fields until selectName yields a result outside the listed names, then builds the result. toJson
 * only delegates to writeCreatedAtPlayer, which writes the same two names in a fixed order.
 * createdAt passes through AnyAdapter untyped, while player is read and written as a nested object
 * by RootFragmentsDataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CreatedAtPlayer
import com.netflix.nfgsdk.internal.graphql.data.Player

public object CreatedAtPlayerAdapter : Adapter<CreatedAtPlayer> {
  /**
   * The branches in fromJson depend on this order: "createdAt" gives 0 and "player" gives 1, so
   * reordering the list swaps which adapter reads which field.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "createdAt",
    "player"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreatedAtPlayer {
    var createdAt: Any? = null
    var player: Player? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> player = RootFragmentsDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either was absent or null, the !! throws NullPointerException
    // instead of returning a partial object.
    return CreatedAtPlayer(
      createdAt = createdAt!!,
      player = player!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreatedAtPlayer,
  ) {
    writeCreatedAtPlayer(writer, customScalarAdapters, value)
  }

  public fun writeCreatedAtPlayer(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreatedAtPlayer,
  ) {
    // Only name and value pairs are written here; opening and closing the enclosing JSON object is
    // left to the caller.
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("player")
    RootFragmentsDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
  }
}
