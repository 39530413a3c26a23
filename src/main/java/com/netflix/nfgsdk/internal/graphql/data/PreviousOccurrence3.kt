/*
 * Carries a __typename and a Leaderboard6 that may be null, and toString uses the
 * NgpLeaderboard_previousOccurrence label.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PreviousOccurrence3(
  val __typename: String,
  val onNGPLeaderboard: Leaderboard6?,
) {
  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
}
