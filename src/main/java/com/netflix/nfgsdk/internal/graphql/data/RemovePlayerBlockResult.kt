package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RemovePlayerBlockAdapter reads and writes.
 */
data class RemovePlayerBlockResult(
  val removePlayerBlockResult2: RemovePlayerBlockResult2,
) : Mutation.Data
