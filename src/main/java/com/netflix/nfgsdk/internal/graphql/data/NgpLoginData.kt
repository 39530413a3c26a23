package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that NgpLoginAdapter reads and writes.
 */
data class NgpLoginData(
  val login: Login?,
) : Mutation.Data
