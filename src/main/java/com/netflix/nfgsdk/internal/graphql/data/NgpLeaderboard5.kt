/*
 * Leaderboard result whose leaderboard fields sit in the nullable onNGPLeaderboard field.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboard5(
  val __typename: String,
  val onNGPLeaderboard: Leaderboard4?,
) {
  override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
