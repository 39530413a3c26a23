package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AccountAdapter2 reads and writes.
 */
data class AccountData3(
  val account: AccountInfo,
)
