package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LeaderboardAdapter7 reads and writes.
 */
data class Leaderboard(
  val typename: String,
  val details: LeaderboardDetails?,
)
