package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PreviousOccurrenceAdapter reads and writes.
 */
data class AltAfterData(
  val previousOccurrence: LeaderboardPreviousOccurrence2?,
)
