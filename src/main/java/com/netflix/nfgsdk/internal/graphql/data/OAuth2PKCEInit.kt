/*
 * Pairs a __typename with the PKCE init outcome it wraps, as one result.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OAuth2PKCEInit(
  val __typename: String,
  val onOAuth2PKCEInitOutcome: OAuth2PKCEInitOutcome
) {
  override fun toString(): String =
      "OAuth2PKCEInit(__typename=$__typename, onOAuth2PKCEInitOutcome=$onOAuth2PKCEInitOutcome)"
}
