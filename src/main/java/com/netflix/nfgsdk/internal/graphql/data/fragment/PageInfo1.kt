package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that PageInfoAdapter2 reads and writes.
 */
data class PageInfo1(
  val startCursor: String?,
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
)
