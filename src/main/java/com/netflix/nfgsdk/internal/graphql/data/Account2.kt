/*
 * Pairs a GraphQL __typename with the AccountFields fragment data, and prints itself with the
 * label Account.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

data class Account2(
    val __typename: String,
    val accountFields: AccountFields,
) {
  override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
