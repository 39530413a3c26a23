package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome

/**
 * The data that TypedFragmentAdapter3 reads and writes.
 */
data class TypedFragmentHolder(
  val typename: String,
  val statOutcome: StatOutcome,
)
