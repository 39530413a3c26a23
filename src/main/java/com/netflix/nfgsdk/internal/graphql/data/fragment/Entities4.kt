package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that EntityWithConnectionAdapter reads and writes.
 */
data class Entities4(
  val __typename: String,
  val onPinotSectionEdge: PinotSectionEdge,
)
