/*
 * Decodes a ReportPlayer, made of the object's __typename and a GameModerationResponse that
 * IsSuccessAdapter reads from the same JSON object. No typename test guards the second read, so
 * onGameModerationResponse is always built, with isSuccess null when that field is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayer

// Reads __typename, then rewinds to read the GameModerationResponse fields
object SuggestHandleSuccessAdapter : Adapter<ReportPlayer> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayer {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without __typename fails here with IllegalStateException.
    check(typename != null) { "__typename was not found" }
    // Rewinding to the object's start lets IsSuccessAdapter rescan the fields that the __typename
    // pass already consumed, so the reader must support rewind.
    reader.rewind()
    val onGameModerationResponse = IsSuccessAdapter.fromJson(reader, customScalarAdapters)

    return ReportPlayer(__typename = typename, onGameModerationResponse = onGameModerationResponse)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportPlayer) {
    writeSuccess(writer, customScalarAdapters, value)
  }

  /**
   * isSuccess is written into the same object right after __typename, matching how fromJson reads
   * both from one object.
   */
  fun writeSuccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IsSuccessAdapter.writeIsSuccess(writer, customScalarAdapters, value.onGameModerationResponse)
  }
}
