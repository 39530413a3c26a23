package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that OAuth2PKCEInitAdapter reads and writes.
 */
data class OAuth2InitData(
  val oAuth2PKCEInit: OAuth2PKCEInit,
) : Mutation.Data
