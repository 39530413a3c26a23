package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that PinotSectionEdgeAdapter reads and writes.
 */
data class PinotSectionEdgeHolder(
  val pinotSectionEdge: PinotSectionEdge?,
) : Query.Data
