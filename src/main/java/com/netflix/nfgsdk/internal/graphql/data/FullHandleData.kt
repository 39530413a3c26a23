package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that FullHandleAdapter reads and writes.
 */
data class FullHandleData(
  val fullHandle: String?,
)
