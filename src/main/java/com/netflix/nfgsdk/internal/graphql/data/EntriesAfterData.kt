package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LeaderboardDataAdapter reads and writes.
 */
data class EntriesAfterData(
  val ngpLeaderboard: NgpLeaderboard5?,
)
