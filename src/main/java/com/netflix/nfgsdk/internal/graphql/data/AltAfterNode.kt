package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The data that TypedFragmentAdapter2 reads and writes.
 */
data class AltAfterNode(
  val typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
