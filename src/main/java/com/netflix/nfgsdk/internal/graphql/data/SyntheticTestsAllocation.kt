package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SyntheticTestsAllocationAdapter reads and writes.
 */
data class SyntheticTestsAllocation(
  val allocateSyntheticTests: List<TestCell>?,
)
