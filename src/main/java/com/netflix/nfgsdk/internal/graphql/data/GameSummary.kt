package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that GameSummaryAdapter reads and writes.
 */
data class GameSummary(
  val gameId: Int,
  val title: String?,
  val artwork: GameArtwork?,
)
