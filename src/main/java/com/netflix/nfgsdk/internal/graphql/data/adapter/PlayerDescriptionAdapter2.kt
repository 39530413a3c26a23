package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription4
import com.netflix.nfgsdk.internal.graphql.data.PlayerDescriptionResponse

/**
 * Adapter for [PlayerDescriptionResponse].
 */
object PlayerDescriptionAdapter2 : Adapter<PlayerDescriptionResponse> {
  val VERSION: Int = 8

  /**
   * The order here fixes the index selectName returns: 0 is __typename, 1 is playerId and 2 is
   * localizedDescription. Reordering this list without changing the when branches would put values
   * into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId",
      "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerDescriptionResponse {
    var typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription4? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> localizedDescription =
            NullableValueDataAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // typename and playerId must be present, or !! throws NullPointerException. Only
    // localizedDescription may be absent or null.
    return PlayerDescriptionResponse(
      typename = typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerDescriptionResponse
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerDescriptionResponse
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    NullableValueDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
