/*
 * Maps a RemoveFriendSuccess to and from JSON with one nullable playerId field. An absent or
 * JSON-null playerId yields null rather than an error, and writing emits the pair into an object
 * the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendSuccess

object PlayerIdAdapter : Adapter<RemoveFriendSuccess> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendSuccess {
    var _playerId: String? = null
    // selectName returns 0 only for playerId; any other result ends reading, and the value is
    // built from whatever was seen.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RemoveFriendSuccess(playerId = _playerId)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFriendSuccess,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFriendSuccess,
  ) {
    writer.name("playerId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }

  private val RESPONSE_NAMES: List<String> = listOf("playerId")
}
