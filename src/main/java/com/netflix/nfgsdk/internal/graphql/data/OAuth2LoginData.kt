package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that OAuth2LoginMutationAdapter reads and writes.
 */
data class OAuth2LoginData(
  val oAuth2Login: AccountWrapper,
) : Mutation.Data
