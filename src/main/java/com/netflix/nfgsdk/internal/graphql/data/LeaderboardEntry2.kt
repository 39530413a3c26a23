package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The data that TypenameFragmentAdapter4 reads and writes.
 */
data class LeaderboardEntry2(
  val typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
