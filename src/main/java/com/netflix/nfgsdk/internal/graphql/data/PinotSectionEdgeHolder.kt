package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PinotSectionEdgeAdapter reads and writes.
 */
data class PinotSectionEdgeHolder(
  val pinotSectionEdge: PinotSectionEdge?,
)
