package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerDescriptionAdapter reads and writes.
 */
data class NotFoundErrorData(
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription3?,
)
