package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ValueAdapter2 reads and writes.
 */
data class LocalizedDescription(
  val value: String?,
)
