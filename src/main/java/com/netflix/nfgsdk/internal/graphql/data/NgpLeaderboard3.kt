/*
 * Leaderboard name with optional top entries, printed as OnNGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboard3(
  val name: String,
  val topEntries: TopEntries?
) {
  override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
