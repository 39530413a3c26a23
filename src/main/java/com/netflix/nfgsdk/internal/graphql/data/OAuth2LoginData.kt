package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that OAuth2LoginMutationAdapter reads and writes.
 */
data class OAuth2LoginData(
  val oAuth2Login: AccountWrapper,
)
