package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NullableDescriptionAdapter2 reads and writes.
 */
data class NullableDescriptionHolder(
  val description: String?,
)
