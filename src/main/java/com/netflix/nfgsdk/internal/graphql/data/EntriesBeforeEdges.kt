package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PromoFragmentWrapperAdapter reads and writes.
 */
data class EntriesBeforeEdges(
  val typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
