package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that PreviousOccurrenceAdapter3 reads and writes.
 */
data class PreviousOccurrenceData(
  val previousOccurrence: NgpLeaderboardPreviousOccurrence?,
) : Query.Data
