package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that PreviousOccurrenceAdapter4 reads and writes.
 */
data class PreviousOccurrence2(
  val previousOccurrence: PreviousOccurrence3?,
) : Query.Data
