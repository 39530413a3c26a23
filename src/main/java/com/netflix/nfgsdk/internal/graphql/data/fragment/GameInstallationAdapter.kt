/*
 * Converts a GameInstallation holding a required integer gameId and an optional nested
 * AndroidInstallation object. The nested value goes through AndroidInstallationAdapter wrapped by
 * obj(), which opens and closes its own JSON object, and by nullable(), which accepts a JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameInstallationAdapter : Adapter<GameInstallation> {
  private val OBJECT_NAMES: List<String> = listOf(
    "gameId",
    "androidInstallation"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallation {
    var _gameId: Int? = null
    var _androidInstallation: AndroidInstallation? = null
    while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _androidInstallation = AndroidInstallationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // gameId is mandatory: if its key was never read, the !! throws NullPointerException.
    // androidInstallation may stay null; for example, {"gameId":7} yields gameId 7 with no
    // installation.
    return GameInstallation(
      gameId = _gameId!!,
      androidInstallation = _androidInstallation
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallation) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("androidInstallation")
    AndroidInstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidInstallation)
  }
}
