/*
 * Maps a response object holding one optional field, ngpCurrentPlayer, to and from
 * CurrentPlayerWrapper, with the nested object handled by TypedWrapperAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData2
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerWrapper

public object CurrentPlayerWrapperAdapter : Adapter<CurrentPlayerWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerWrapper {
    var currentPlayer: CurrentPlayerData2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so that an inner adapter may rewind within it, and
        // nullable() turns a JSON null into a null currentPlayer. If the field is absent, the
        // value also stays null.
        0 -> currentPlayer = TypedWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerWrapper(
      currentPlayer = currentPlayer
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPlayerWrapper,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPlayerWrapper,
  ) {
    writer.name("ngpCurrentPlayer")
    // A null currentPlayer is written as an explicit JSON null under the field name.
    TypedWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayer)
  }
}
