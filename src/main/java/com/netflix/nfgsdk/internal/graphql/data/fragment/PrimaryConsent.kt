/*
 * Pairs a GraphQL __typename with its ConsentFields. Two instances are equal only when both the
 * typename and the consent fields compare equal, and the hash is 31 * typename hash + fields hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class PrimaryConsent(val __typename: String, val consentFields: ConsentFields) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrimaryConsent) return false
    if (__typename != other.__typename) return false
    if (consentFields != other.consentFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + consentFields.hashCode()
    return result
  }

  override fun toString(): String = "PrimaryConsent(__typename=$__typename, consentFields=$consentFields)"
}
