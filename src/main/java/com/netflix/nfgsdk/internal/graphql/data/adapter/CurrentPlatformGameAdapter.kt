/*
 * Converts between JSON and CurrentPlatformGame, whose only field is read from and written to the
 * key ngpCurrentPlatformGame. Both directions hand the nested object to ReleaseInfoAdapter wrapped
 * to accept null, so a missing or null value yields a null releaseInfo rather than an error.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.ReleaseInfo

object CurrentPlatformGameAdapter : Adapter<CurrentPlatformGame> {
  private val RESPONSE_NAMES = listOf("ngpCurrentPlatformGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlatformGame {
    var ngpCurrentPlatformGame: ReleaseInfo? = null
    while (true) {
      // selectName yields the key's index in RESPONSE_NAMES, and the else branch ends reading once
      // no more listed keys remain.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpCurrentPlatformGame =
            ReleaseInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlatformGame(
      releaseInfo = ngpCurrentPlatformGame
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlatformGame
  ) {
    writer.name("ngpCurrentPlatformGame")
    ReleaseInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.releaseInfo)
  }
}
