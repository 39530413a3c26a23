package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SubmitStatValuesAdapter reads and writes.
 */
data class SubmitStatValues(
  val submitStatValuesAsInts: List<TypedFragmentHolder>,
) : Mutation.Data
