package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PageEntryAdapter reads and writes.
 */
data class Leaderboard3(
  val name: String,
  val moreEntries: AltAfterNode?,
)
