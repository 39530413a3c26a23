/*
 * Decodes and encodes a response object holding a single optional "gameTrialStatus" field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.GameTrialStatusData
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

internal object GameTrialStatusAdapter : Adapter<GameTrialStatusData> {
  private val SELECTIONS: List<String> = listOf(
    "gameTrialStatus",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrialStatusData {
    var gameTrialStatus: NGP_GameTrialStatus? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        // The type adapter is named by its full package because this object shares the simple name
        // GameTrialStatusAdapter. Unqualified, the call would resolve to this object, which
        // handles GameTrialStatusData rather than NGP_GameTrialStatus.
        0 -> gameTrialStatus = com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameTrialStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameTrialStatusData(
      gameTrialStatus = gameTrialStatus
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrialStatusData) {
    writer.name("gameTrialStatus")
    // Uses the same full qualification as fromJson; a null status is written as JSON null.
    com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameTrialStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.gameTrialStatus)
  }
}
