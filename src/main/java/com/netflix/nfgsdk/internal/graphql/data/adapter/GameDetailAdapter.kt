/*
 * Decodes the game entry of the game detail page query in two passes. The first reads the
 * __typename and unifiedEntityId scalars; the second rewinds and reads the whole object again
 * through MultiFragmentAdapter2 to build onGame. Writing mirrors this by emitting the two scalars
 * and then the fragment's fields into the same caller-opened object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery

object GameDetailAdapter : Adapter<PinotGameDetailPageQuery.Game> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Game {
    var _typename: String? = null
    var unifiedEntityId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename raises IllegalStateException here, whereas a missing unifiedEntityId
    // fails later with NullPointerException at its !!.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewinding lets the fragment adapter start from the first field. Unlike type-conditioned
    // fragments, onGame is read for every typename.
    reader.rewind()
    val onGame = MultiFragmentAdapter2.fromJson(reader, customScalarAdapters)
    return PinotGameDetailPageQuery.Game(
      __typename = _typename!!,
      unifiedEntityId = unifiedEntityId!!,
      onGame = onGame
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGameDetailPageQuery.Game,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGameDetailPageQuery.Game,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    MultiFragmentAdapter2.toJson(writer, customScalarAdapters, value.onGame)
  }

  /**
   * The list order fixes the indexes used in fromJson: 0 reads __typename and 1 reads
   * unifiedEntityId.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "unifiedEntityId")
}
