/*
 * Turns a player-lookup result, which may be a player or one of two error types, into NgpPlayer
 * and back. fromJson reads __typename first. Then, for each of the three possible types, it
 * rewinds the reader and, if the typename matches, re-reads the whole object with that type's
 * adapter. writeValue emits __typename followed by the fields of whichever branch is non-null, all
 * within the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer

public object PlayerLookupResultAdapter2 : Adapter<NgpPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
    var typename: String? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
    }
    // Without __typename no branch can be chosen, so the read fails with IllegalStateException.
    check(typename != null) { "__typename was not found" }

    // Every branch check is preceded by rewind because the previous read, whether the typename
    // scan or a matching fragment, leaves the reader past the object's fields.
    reader.rewind()
    val player =
        if (possibleTypes("NGPPlayer").evaluate(
        customScalarAdapters.variables(), typename)) {
      IdPresenceAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val notFoundError =
        if (possibleTypes("NGPPlayerNotFoundError").evaluate(
        customScalarAdapters.variables(), typename)) {
      PlayerLabelAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val lookupError =
        if (possibleTypes("NGPPlayerLookupError").evaluate(
        customScalarAdapters.variables(), typename)) {
      PlayerDescriptionAdapter3.fromJson(reader, customScalarAdapters)
    } else null

    // For example, "NGPPlayerNotFoundError" sets only onNGPPlayerNotFoundError, and "NGPPlayer"
    // sets only onNGPPlayer.
    return NgpPlayer(
      __typename = typename,
      onNGPPlayer = player,
      onNGPPlayerNotFoundError = notFoundError,
      onNGPPlayerLookupError = lookupError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpPlayer
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpPlayer
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Branches are written in the same order they are read, and each adapter adds its own fields
    // without opening a nested object.
    if (value.onNGPPlayer != null) {
      IdPresenceAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
    }

    if (value.onNGPPlayerNotFoundError != null) {
      PlayerLabelAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
    }

    if (value.onNGPPlayerLookupError != null) {
      PlayerDescriptionAdapter3.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
    }
  }
}
