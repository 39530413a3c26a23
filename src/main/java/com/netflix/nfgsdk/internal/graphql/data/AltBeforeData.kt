package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardPreviousOccurrenceAdapter2 reads and writes.
 */
data class AltBeforeData(
  val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence2?,
) : Query.Data
