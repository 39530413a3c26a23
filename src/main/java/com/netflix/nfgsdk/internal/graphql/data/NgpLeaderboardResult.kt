package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpLeaderboardAdapter2 reads and writes.
 */
data class NgpLeaderboardResult(
  val ngpLeaderboard: Leaderboard2?,
)
