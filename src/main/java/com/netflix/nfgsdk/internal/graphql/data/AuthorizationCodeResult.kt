package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AuthorizationCodeAdapter reads and writes.
 */
data class AuthorizationCodeResult(
  val authorizationCode: NgpVendPlayerAuthorizationCode,
)
