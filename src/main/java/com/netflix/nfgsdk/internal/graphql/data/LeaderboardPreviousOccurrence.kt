package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LeaderboardPreviousOccurrenceAdapter reads and writes.
 */
data class LeaderboardPreviousOccurrence(
  val leaderboard: Leaderboard?,
)
