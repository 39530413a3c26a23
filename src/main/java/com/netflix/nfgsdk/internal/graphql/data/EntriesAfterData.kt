package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardDataAdapter reads and writes.
 */
data class EntriesAfterData(
  val ngpLeaderboard: NgpLeaderboard5?,
) : Query.Data
