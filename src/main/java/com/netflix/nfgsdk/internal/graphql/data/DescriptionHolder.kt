package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that DescriptionAdapter2 reads and writes.
 */
data class DescriptionHolder(
  val description: String?,
)
