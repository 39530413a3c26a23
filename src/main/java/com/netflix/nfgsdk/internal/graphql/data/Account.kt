/*
 * Pairs a response object's __typename with its AccountFields fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

data class Account(
  val __typename: String,
  val accountFields: AccountFields
)
