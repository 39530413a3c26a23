package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SsoLoginResultAdapter reads and writes.
 */
data class SsoLogin(
  val __typename: String,
  val loginSuccess: AccountData3?,
  val loginFailure: SsoLoginFailure?,
)
