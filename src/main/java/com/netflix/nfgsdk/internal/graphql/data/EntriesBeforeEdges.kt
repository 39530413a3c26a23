package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The data that PromoFragmentWrapperAdapter reads and writes.
 */
data class EntriesBeforeEdges(
  val typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
