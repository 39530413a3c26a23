/*
 * Holds a previous leaderboard occurrence as its GraphQL __typename plus an optional Leaderboard3,
 * with a custom debug string.
 */
package com.netflix.nfgsdk.internal.graphql.data

public data class LeaderboardPreviousOccurrence2(
  public val __typename: String,
  public val onNGPLeaderboard: Leaderboard3?
) {
  public override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
}
