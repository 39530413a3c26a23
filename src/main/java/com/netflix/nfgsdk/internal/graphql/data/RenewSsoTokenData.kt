package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RenewSsoTokenAdapter reads and writes.
 */
data class RenewSsoTokenData(
  val renewSSOToken: RenewSSOToken?,
) : Mutation.Data
