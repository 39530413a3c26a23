package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CurrentPlayerAdapter4 reads and writes.
 */
data class CurrentPlayerData3(
  val ngpCurrentPlayer: OnCurrentPlayer?,
)
