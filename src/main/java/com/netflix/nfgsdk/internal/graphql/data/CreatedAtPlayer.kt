package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CreatedAtPlayerAdapter reads and writes.
 */
data class CreatedAtPlayer(
  val createdAt: Any,
  val player: Player,
)
