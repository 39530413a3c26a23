/*
 * Pairs a __typename with the required LeaderboardEntries fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

data class TopEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries
)
