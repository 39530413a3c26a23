/*
 * Builds ReleaseInfo from a JSON object holding four optional parts: a release status enum, a
 * sunset object, a signup config object and a game summary. Each key is decoded by its own
 * adapter. The enum goes through ReleaseStatusAdapter, and the three objects go through obj() so
 * their braces are handled. Every adapter is wrapped in nullable(), so fromJson does not fail on a
 * missing key. toJson writes all four keys in FIELD_NAMES order and uses JSON null for absent
 * parts.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GameSunset
import com.netflix.nfgsdk.internal.graphql.data.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.GameTrialStatusData
import com.netflix.nfgsdk.internal.graphql.data.ReleaseInfo
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReleaseStatusAdapter

public object ReleaseInfoAdapter : Adapter<ReleaseInfo> {
  /**
   * The ngpSignupConfig key is decoded by GameTrialStatusAdapter into a GameTrialStatusData value,
   * so the key name and the Kotlin type name differ.
   */
  private val FIELD_NAMES = listOf("ngpReleaseStatus", "ngpGameSunset", "ngpSignupConfig", "game")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReleaseInfo {
    var ngpReleaseStatus: ReleaseStatus? = null
    var ngpGameSunset: GameSunset? = null
    var ngpSignupConfig: GameTrialStatusData? = null
    var game: GameSummary? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> ngpReleaseStatus = ReleaseStatusAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        1 -> ngpGameSunset = SunsetInfoAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> ngpSignupConfig = GameTrialStatusAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // This branch reuses GameSummaryAdapter, so a non-null game object here must include
        // gameId or parsing fails inside that adapter.
        3 -> game = GameSummaryAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable, so an empty object gives a ReleaseInfo with all four properties
    // null.
    return ReleaseInfo(
      ngpReleaseStatus = ngpReleaseStatus,
      ngpGameSunset = ngpGameSunset,
      ngpSignupConfig = ngpSignupConfig,
      game = game
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReleaseInfo,
  ) {
    writer.name("ngpReleaseStatus")
    ReleaseStatusAdapter.nullable().toJson(writer, customScalarAdapters,
        value.ngpReleaseStatus)

    writer.name("ngpGameSunset")
    SunsetInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.ngpGameSunset)

    writer.name("ngpSignupConfig")
    GameTrialStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.ngpSignupConfig)

    writer.name("game")
    GameSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.game)
  }
}
