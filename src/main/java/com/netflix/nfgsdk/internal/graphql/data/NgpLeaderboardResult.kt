package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that NgpLeaderboardAdapter2 reads and writes.
 */
data class NgpLeaderboardResult(
  val ngpLeaderboard: Leaderboard2?,
) : Query.Data
