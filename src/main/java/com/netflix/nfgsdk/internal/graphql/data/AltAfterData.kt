package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that PreviousOccurrenceAdapter reads and writes.
 */
data class AltAfterData(
  val previousOccurrence: LeaderboardPreviousOccurrence2?,
) : Query.Data
