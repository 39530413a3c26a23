package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TokenAdapter2 reads and writes.
 */
data class AccessToken2(
  val token: String,
)
