/*
 * Holds a leaderboard name and its player-centric entries, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Leaderboard5(
  val name: String,
  val playerCentricEntries: PlayerCentricEntries?
) {
  override fun toString(): String =
      "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
