package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameFragmentAdapter4 reads and writes.
 */
data class LeaderboardEntry2(
  val typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
