/*
 * Reads and writes a GameModerationResponse whose only field, isSuccess, is a nullable boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GameModerationResponse

object IsSuccessAdapter : Adapter<GameModerationResponse> {
  private val selectionNames = listOf("isSuccess")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameModerationResponse {
    var isSuccess: Boolean? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        // A JSON null and a missing isSuccess key both leave the value null. Other keys are
        // skipped by selectName, which returns -1 when the object ends.
        0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GameModerationResponse(isSuccess)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameModerationResponse) {
    writeIsSuccess(writer, customScalarAdapters, value)
  }

  /**
   * Writes the pair without opening an object, so SuggestHandleSuccessAdapter can place it inside
   * an object that also holds __typename.
   */
  fun writeIsSuccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameModerationResponse) {
    writer.name("isSuccess")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
  }
}
