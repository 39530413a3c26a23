package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that GameRecommendationAdapter reads and writes.
 */
data class GameRecommendation(
  val gameId: Int,
  val recommendedTrailer: RecommendedTrailer?,
)
