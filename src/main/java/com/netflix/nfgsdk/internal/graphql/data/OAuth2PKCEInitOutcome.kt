/*
 * Holds a PKCE code challenge, which is always present, plus a state and an authorize URL, which
 * may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OAuth2PKCEInitOutcome(
  val codeChallenge: String,
  val state: String?,
  val authorize_url: String?
) {
  override fun toString(): String =
      "OnOAuth2PKCEInitOutcome(codeChallenge=$codeChallenge, state=$state, authorize_url=$authorize_url)"
}
