/*
 * Pairs a GraphQL __typename with the consent fields read for that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Consent1(
  val __typename: String,
  val consentFields: ConsentFields,
)
