/*
 * Names a leaderboard and the current player's entry on it, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Leaderboard6(
  val name: String,
  val currentPlayerEntry: CurrentPlayerEntry?,
) {
  override fun toString(): String =
      "OnNGPLeaderboard(name=${name}, currentPlayerEntry=${currentPlayerEntry})"
}
