package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypedWrapperAdapter reads and writes.
 */
data class CurrentPlayerData2(
  val typename: String,
  val currentPlayer: CurrentPlayer,
)
