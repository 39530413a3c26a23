package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameOnlyAdapter3 reads and writes.
 */
data class StatValueNotFoundError(
  val typename: String,
)
