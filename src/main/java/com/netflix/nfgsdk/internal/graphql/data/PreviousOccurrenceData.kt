package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PreviousOccurrenceAdapter3 reads and writes.
 */
data class PreviousOccurrenceData(
  val previousOccurrence: NgpLeaderboardPreviousOccurrence?,
)
