package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ValueAdapter reads and writes.
 */
data class ErrorMessage(
  val value: String?,
)
