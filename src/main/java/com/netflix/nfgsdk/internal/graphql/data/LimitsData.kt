package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpTokenAdapter reads and writes.
 */
data class LimitsData(
  val ngpToken: String,
)
