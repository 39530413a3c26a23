package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CreateWebSocketTokenDataAdapter reads and writes.
 */
data class CreateWebSocketTokenData(
  val ngpCreateGamingWebSocketAccessToken: GamingWebSocketAccessTokenResult,
)
