package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypedFragmentAdapter3 reads and writes.
 */
data class TypedFragmentHolder(
  val typename: String,
  val statOutcome: StatOutcome,
)
