package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that StatEntryAdapter reads and writes.
 */
data class StatEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
)
