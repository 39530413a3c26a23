package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SyntheticTestsAllocationAdapter reads and writes.
 */
data class SyntheticTestsAllocation(
  val allocateSyntheticTests: List<SyntheticTestAllocation>?,
) : Mutation.Data
