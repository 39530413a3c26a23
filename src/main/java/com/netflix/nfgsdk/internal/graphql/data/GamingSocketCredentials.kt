package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that GamingSocketCredentialsAdapter reads and writes.
 */
data class GamingSocketCredentials(
  val gamingWebSocketAccessToken: String,
  val nonceB64: String,
)
