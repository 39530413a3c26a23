package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameWithFragmentAdapter reads and writes.
 */
data class AccountInfo(
  val typename: String,
  val accountFields: AccountFields,
)
