package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that NgpSsoLoginAdapter reads and writes.
 */
data class NgpSsoLoginResult(
  val ssoLogin: SsoLogin?,
) : Mutation.Data
