package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NullableValueHolderAdapter reads and writes.
 */
data class LocalizedDescription5(
  val value: String?,
)
