package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that FullHandleAdapter2 reads and writes.
 */
data class FullHandle(
  val __typename: String,
  val fullHandle: String?,
)
