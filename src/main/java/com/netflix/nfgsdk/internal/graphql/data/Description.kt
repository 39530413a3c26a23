package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that DescriptionAdapter11 reads and writes.
 */
data class Description(
  val description: String?,
)
