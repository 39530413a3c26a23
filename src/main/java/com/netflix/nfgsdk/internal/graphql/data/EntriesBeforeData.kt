package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardAdapter reads and writes.
 */
data class EntriesBeforeData(
  val ngpLeaderboard: NgpLeaderboard4?,
) : Query.Data
