package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry2

/**
 * leaderboardEntry may be null, so callers must handle an object that has no entry.
 */
data class CurrentPlayerEntry(
  val __typename: String,
  val leaderboardEntry: LeaderboardEntry2?
) {
  override fun toString(): String = "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
}
