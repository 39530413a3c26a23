package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LocalizedDescriptionHolderAdapter reads and writes.
 */
data class HandleAvailable(
  val localizedDescription: LocalizedDescription6?,
)
