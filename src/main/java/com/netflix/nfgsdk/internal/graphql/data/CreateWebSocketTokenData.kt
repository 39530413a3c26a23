package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that CreateWebSocketTokenDataAdapter reads and writes.
 */
data class CreateWebSocketTokenData(
  val ngpCreateGamingWebSocketAccessToken: GamingWebSocketAccessTokenResult,
) : Mutation.Data
