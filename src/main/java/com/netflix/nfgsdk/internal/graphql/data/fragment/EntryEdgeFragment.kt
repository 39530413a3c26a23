package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that NodeWrapperAdapter reads and writes.
 */
data class EntryEdgeFragment(
  val node: LeaderboardNode,
)
