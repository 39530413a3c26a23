package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PromoFragmentWrapperAdapter reads and writes.
 */
data class EntriesBeforeEdges(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
