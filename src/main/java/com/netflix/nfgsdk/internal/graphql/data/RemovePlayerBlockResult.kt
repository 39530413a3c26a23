package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that RemovePlayerBlockAdapter reads and writes.
 */
data class RemovePlayerBlockResult(
  val removePlayerBlockResult2: RemovePlayerBlockResult2,
)
