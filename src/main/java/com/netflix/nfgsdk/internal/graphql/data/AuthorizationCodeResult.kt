package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that AuthorizationCodeAdapter reads and writes.
 */
data class AuthorizationCodeResult(
  val authorizationCode: NgpVendPlayerAuthorizationCode,
) : Mutation.Data
