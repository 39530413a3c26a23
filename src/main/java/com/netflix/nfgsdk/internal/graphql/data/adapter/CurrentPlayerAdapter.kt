/*
 * Decodes and encodes a response object that has one nullable `ngpCurrentPlayer` field, and hands
 * that field's contents to TypenameUnionAdapter. fromJson keeps the value read under
 * `ngpCurrentPlayer`, and toJson writes that one name and its value back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlayer

/**
 * Adapter for the current player data, which holds the `ngpCurrentPlayer` field.
 */
internal object CurrentPlayerAdapter : Adapter<CurrentPlayerData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayerData {
    var _ngpCurrentPlayer: NgpCurrentPlayer? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        // obj(true) buffers the nested object so that an inner adapter can rewind over it, and
        // nullable() turns a JSON null into a null property.
        0 -> _ngpCurrentPlayer =
            TypenameUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerData(
      ngpCurrentPlayer = _ngpCurrentPlayer
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerData,
  ) {
    // No beginObject or endObject call appears here, so the caller must already have opened the
    // enclosing object.
    writer.name("ngpCurrentPlayer")
    TypenameUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.ngpCurrentPlayer)
  }

  /**
   * The position in this list is the index that selectName returns, so index 0 is the case handled
   * in fromJson.
   */
  private val SELECTION_NAMES: List<String> = listOf(
    "ngpCurrentPlayer",
  )

  public const val VERSION: Int = 8
}
