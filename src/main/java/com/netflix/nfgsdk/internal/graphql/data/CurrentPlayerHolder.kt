package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CurrentPlayerAdapter3 reads and writes.
 */
data class CurrentPlayerHolder(
  val currentPlayer: CurrentPlayer2?,
)
