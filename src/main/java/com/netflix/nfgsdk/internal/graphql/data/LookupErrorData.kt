package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerDescriptionAdapter4 reads and writes.
 */
data class LookupErrorData(
  val typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription12?,
)
