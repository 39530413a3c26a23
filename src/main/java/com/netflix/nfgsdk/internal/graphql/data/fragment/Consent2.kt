/*
 * Pairs a __typename with ConsentFields; toString labels it Consent, not Consent2.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Consent2(
  val __typename: String,
  val consentFields: ConsentFields
) {
  override fun toString(): String = "Consent(__typename=$__typename, consentFields=$consentFields)"
}
