package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerEntryAdapter reads and writes.
 */
data class PlayerEntry(
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription5?,
)
