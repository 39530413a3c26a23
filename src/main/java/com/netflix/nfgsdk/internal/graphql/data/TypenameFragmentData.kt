package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement2

/**
 * The data that TypenameFragmentAdapter5 reads and writes.
 */
data class TypenameFragmentData(
  val typename: String,
  val achievement: Achievement2,
)
