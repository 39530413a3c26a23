/*
 * Maps a game summary object to GameSummary and back. gameId is a required integer, title an
 * optional string, and artwork an optional nested object handled by UrlAdapter2 wrapped in obj()
 * and nullable(). fromJson accepts the keys in any order, while toJson writes gameId, title and
 * artwork in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.GameSummary

public object GameSummaryAdapter : Adapter<GameSummary> {
  private val FIELD_NAMES = listOf("gameId", "title", "artwork")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameSummary {
    var gameId: Int? = null
    var title: String? = null
    var artwork: GameArtwork? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter lets title be JSON null, and a missing key also leaves it null.
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() supplies the braces around the nested artwork object, and nullable() lets JSON
        // null stand in for it.
        2 -> artwork = UrlAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only gameId is enforced: {"title":"x"} throws NullPointerException here, while a missing
    // title or artwork stays null.
    return GameSummary(
      gameId = gameId!!,
      title = title,
      artwork = artwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameSummary,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("artwork")
    UrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.artwork)
  }
}
