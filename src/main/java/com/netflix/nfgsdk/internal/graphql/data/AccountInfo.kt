package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * The data that TypenameWithFragmentAdapter reads and writes.
 */
data class AccountInfo(
  val __typename: String,
  val accountFields: AccountFields,
)
