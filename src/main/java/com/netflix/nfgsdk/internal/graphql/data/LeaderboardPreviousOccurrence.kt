package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardPreviousOccurrenceAdapter reads and writes.
 */
data class LeaderboardPreviousOccurrence(
  val leaderboard: Leaderboard?,
) : Query.Data
