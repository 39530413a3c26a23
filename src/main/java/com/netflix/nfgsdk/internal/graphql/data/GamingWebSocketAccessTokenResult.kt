package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that GamingWebSocketAccessTokenResultAdapter reads and writes.
 */
data class GamingWebSocketAccessTokenResult(
  val typename: String,
  val credentials: GamingSocketCredentials?,
  val failure: GamingWebSocketAccessTokenFailure?,
)
