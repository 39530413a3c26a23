/*
 * Converts GameRecommendation to and from JSON: a required integer gameId and an optional trailer
 * object parsed by VideoOnlyAdapter. The nested adapter is wrapped with obj() so it opens and
 * closes its own JSON object, and with nullable() so a JSON null becomes a null trailer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameRecommendationAdapter : Adapter<GameRecommendation> {
  private val RESPONSE_KEYS = listOf("gameId", "recommendedTrailer")

  /**
   * gameId is forced with !!, so a response without it throws NullPointerException; a missing
   * trailer just leaves recommendedTrailer null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameRecommendation {
    var _gameId: Int? = null
    var _recommendedTrailer: RecommendedTrailer? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _recommendedTrailer =
            VideoOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GameRecommendation(
      gameId = _gameId!!,
      recommendedTrailer = _recommendedTrailer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameRecommendation) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("recommendedTrailer")
    // Uses the same wrapping as fromJson, so a null trailer is written as JSON null and a present
    // one as a nested object.
    VideoOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.recommendedTrailer)
  }
}
