package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardQueryAdapter2 reads and writes.
 */
data class LeaderboardQuery(
  val ngpLeaderboard: NgpLeaderboardPreviousOccurrence?,
) : Query.Data
