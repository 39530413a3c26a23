/*
 * Holds a renewal reply: its type name, a renewed-token holder, or a not-renewed reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class RenewSSOToken(
  val __typename: String,
  val onSSOTokenRenewed: SsoTokenHolder?,
  val onSSOTokenNotRenewed: ReasonResult?,
)
