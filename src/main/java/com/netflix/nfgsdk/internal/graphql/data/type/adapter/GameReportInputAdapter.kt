/*
 * Serializes SubmitGameModerationInput for a request and refuses to deserialize it. gameHandle is
 * always written. The four other fields are Optional and are emitted only when Present, so an
 * Absent field leaves its key out of the JSON entirely. For example, gameName = Present("X") with
 * everything else Absent produces only the keys gameHandle and gameName.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

/**
 * Input Adapter for type SubmitGameModerationInput
 */
object GameReportInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput> {
  /**
   * Reading this input type is rejected through AdapterErrors.fail, so the method always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput = throw AdapterErrors.fail(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput) {
    // gameHandle uses the non-null StringAdapter and has no presence check, so it is always the
    // first key.
    writer.name("gameHandle")
    StringAdapter.toJson(writer, customScalarAdapters, value.gameHandle)
    // A Present that holds null still writes the key followed by JSON null. Only Absent drops the
    // key.
    if (value.gameName is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("gameName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.gameName)
    }
    if (value.reason is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.reason)
    }
    if (value.isInappropriateBehavior is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("isInappropriateBehavior")
      // The Boolean fields are unwrapped with getOrNull() and written by NullableBooleanAdapter,
      // while the string fields hand the Optional to an optional()-wrapped adapter. Inside a
      // Present branch both write the held value or null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInappropriateBehavior.getOrNull())
    }
    if (value.isInappropriateGameHandle is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("isInappropriateGameHandle")
      // This is the last field written. Adding a field after it changes the key order the writer
      // emits.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInappropriateGameHandle.getOrNull())
    }
  }
}
