package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that VideoOnlyAdapter reads and writes: the game's recommended trailer video, if any.
 */
data class RecommendedTrailer(
  val video: Video?,
)
