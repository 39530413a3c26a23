package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameFragmentAdapter5 reads and writes.
 */
data class TypenameFragmentData(
  val typename: String,
  val achievement: Achievement2,
)
