/*
 * Maps the single-field object holding ngpCurrentPlayer to and from CurrentPlayerHolder, and hands
 * the nested player object to RecommendationsNodeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer2
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerHolder

private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")


public object CurrentPlayerAdapter3 : Adapter<CurrentPlayerHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayerHolder {
    var ngpCurrentPlayer: CurrentPlayer2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, so the inner adapter gets a rewindable reader.
        // nullable() turns a JSON null into a null currentPlayer, and a response without this
        // field also leaves it null.
        0 -> ngpCurrentPlayer =
            RecommendationsNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerHolder(currentPlayer = ngpCurrentPlayer)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerHolder,
  ) {
    // The field name is always written, with a JSON null when currentPlayer is null.
    writer.name("ngpCurrentPlayer")
    RecommendationsNodeAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.currentPlayer)
  }
}
