/*
 * Holds a leaderboard name and an optional page of earlier entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPLeaderboard(
  val name: String,
  val moreEntries: EntriesBeforeEdges?,
)
