package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AccountWrapperAdapter reads and writes.
 */
data class AccountWrapper(
  val typename: String,
  val Account: Account3,
)
