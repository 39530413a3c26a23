/*
 * Carries a __typename and an optional LeaderboardEntry3 under onNGPLeaderboard, and prints itself
 * as NgpLeaderboard_previousOccurrence.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboardPreviousOccurrence2(
    val __typename: String,
    val onNGPLeaderboard: LeaderboardEntry3?,
) {
  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
