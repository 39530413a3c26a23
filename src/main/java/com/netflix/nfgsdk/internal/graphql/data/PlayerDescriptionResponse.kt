package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerDescriptionAdapter2 reads and writes.
 */
data class PlayerDescriptionResponse(
  val typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription4?,
)
