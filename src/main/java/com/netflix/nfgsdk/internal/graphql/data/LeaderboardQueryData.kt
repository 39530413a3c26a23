package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that LeaderboardQueryAdapter reads and writes.
 */
data class LeaderboardQueryData(
  val ngpLeaderboard: NgpLeaderboard6?,
) : Query.Data
