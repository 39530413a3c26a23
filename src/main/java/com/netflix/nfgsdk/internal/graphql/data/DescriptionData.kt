package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that DescriptionAdapter8 reads and writes.
 */
data class DescriptionData(
  val description: String?,
)
