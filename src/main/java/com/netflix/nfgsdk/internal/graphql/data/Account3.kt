package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AccountAdapter reads and writes.
 */
data class Account3(
  val account: Account2,
)
