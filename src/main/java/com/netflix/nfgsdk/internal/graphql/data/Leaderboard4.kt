/*
 * Leaderboard case holding its name and an optional further page of entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Leaderboard4(
  val name: String,
  val moreEntries: EntriesAfterNode?,
) {
  override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
