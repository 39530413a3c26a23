package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LeaderboardQueryAdapter reads and writes.
 */
data class LeaderboardQueryData(
  val ngpLeaderboard: NgpLeaderboard6?,
)
