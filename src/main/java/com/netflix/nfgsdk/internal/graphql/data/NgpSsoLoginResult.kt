package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpSsoLoginAdapter reads and writes.
 */
data class NgpSsoLoginResult(
  val ssoLogin: SsoLogin?,
)
