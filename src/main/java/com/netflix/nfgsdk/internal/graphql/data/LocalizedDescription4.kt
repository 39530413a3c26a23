package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NullableValueDataAdapter reads and writes.
 */
data class LocalizedDescription4(
  val value: String?,
)
