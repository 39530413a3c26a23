/*
 * Maps the page tracking fragment's two optional strings, gameId and gameUnifiedEntityId, to
 * PageTrackingInfo inside an object the caller has opened. Each key is matched by its index in
 * RESPONSE_NAMES. toJson always writes both keys in that order, as null where absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the PinotGamesSdkPageTrackingInfo fragment fields: the nullable gameId and
 * gameUnifiedEntityId.
 */
object PageTrackingInfoAdapter : Adapter<PageTrackingInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "gameUnifiedEntityId")

  /**
   * Keys may arrive in any order. {"gameUnifiedEntityId": "u", "gameId": null} gives
   * PageTrackingInfo(gameId = null, gameUnifiedEntityId = "u"), and a missing key likewise yields
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTrackingInfo {
    var gameId: String? = null
    var gameUnifiedEntityId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageTrackingInfo(gameId = gameId, gameUnifiedEntityId = gameUnifiedEntityId)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTrackingInfo) {
    writer.name("gameId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("gameUnifiedEntityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
  }
}
