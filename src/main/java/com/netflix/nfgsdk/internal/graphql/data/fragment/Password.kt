/*
 * Pairs a GraphQL __typename with a TextInputConfig and compares and hashes both. Whether two
 * configs are equal is decided by TextInputConfig's equals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class Password(val __typename: String, val textInputConfig: TextInputConfig) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Password) return false
    if (__typename != other.__typename) return false
    if (textInputConfig != other.textInputConfig) return false
    return true
  }

  /**
   * Example: a typename hash h and a config hash c give 31*h + c.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + textInputConfig.hashCode()
    return result
  }

  override fun toString(): String = "Password(__typename=$__typename, textInputConfig=$textInputConfig)"
}
