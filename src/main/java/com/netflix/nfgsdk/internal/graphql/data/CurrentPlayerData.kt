package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CurrentPlayerAdapter reads and writes.
 */
data class CurrentPlayerData(
  val ngpCurrentPlayer: NgpCurrentPlayer?,
)
