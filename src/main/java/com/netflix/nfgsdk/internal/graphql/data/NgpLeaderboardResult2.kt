package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpLeaderboardAdapter reads and writes.
 */
data class NgpLeaderboardResult2(
  val ngpLeaderboard: NgpLeaderboard7?,
)
