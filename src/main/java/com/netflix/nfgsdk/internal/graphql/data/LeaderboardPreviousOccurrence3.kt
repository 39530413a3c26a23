/*
 * Wraps a previous leaderboard occurrence with its __typename; the leaderboard part may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LeaderboardPreviousOccurrence3(
  val __typename: String,
  val onNGPLeaderboard: Leaderboard5?
) {
  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
