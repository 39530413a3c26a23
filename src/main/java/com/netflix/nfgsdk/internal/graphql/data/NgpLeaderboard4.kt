/*
 * Holds a type name and a nullable leaderboard shape; toString prints the label NgpLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboard4(
  val __typename: String,
  val onNGPLeaderboard: OnNGPLeaderboard?,
) {
  override fun toString(): String =
    "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
}
