package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

public class Account(
  public val __typename: String,
  public val accountFields: AccountFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Account) return false
    if (__typename != other.__typename) return false
    if (accountFields != other.accountFields) return false
    return true
  }

  /**
   * accountFields is non-null, so it is hashed without a null check: typename hash * 31 + fields
   * hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + accountFields.hashCode()
    return result
  }

  override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
