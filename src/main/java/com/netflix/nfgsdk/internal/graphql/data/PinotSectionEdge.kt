package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameWithFragmentAdapter2 reads and writes.
 */
data class PinotSectionEdge(
  val typename: String,
  val edge: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge,
)
