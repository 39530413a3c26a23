package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LeaderboardPreviousOccurrenceAdapter2 reads and writes.
 */
data class AltBeforeData(
  val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence2?,
)
