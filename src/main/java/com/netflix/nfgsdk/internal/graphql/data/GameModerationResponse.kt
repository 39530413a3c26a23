package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that IsSuccessAdapter reads and writes.
 */
data class GameModerationResponse(
  val isSuccess: Boolean?,
)
