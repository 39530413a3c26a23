package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypenameOnlyAdapter reads and writes.
 */
data class TypenameOnly(
  val __typename: String,
)
