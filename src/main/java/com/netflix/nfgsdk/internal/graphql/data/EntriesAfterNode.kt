package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The data that LanguageFragmentHolderAdapter reads and writes.
 */
data class EntriesAfterNode(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries,
)
