package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that LogoutFieldAdapter reads and writes.
 */
data class LogoutData(
  val logout: Logout?,
) : Mutation.Data
