package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that PreviousOccurrenceAdapter2 reads and writes.
 */
data class PreviousOccurrence(
  val leaderboardPreviousOccurrence: LeaderboardPreviousOccurrence3?,
) : Query.Data
