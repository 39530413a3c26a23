package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that PinotEntityConnectionAdapter reads and writes.
 */
data class PinotEntityConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo,
)
