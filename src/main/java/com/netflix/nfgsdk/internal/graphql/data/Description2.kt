package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that DescriptionAdapter12 reads and writes.
 */
data class Description2(
  val description: String?,
)
