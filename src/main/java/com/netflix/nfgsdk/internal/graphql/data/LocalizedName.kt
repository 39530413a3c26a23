package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NullableValueAdapter2 reads and writes.
 */
data class LocalizedName(
  val value: String?,
)
