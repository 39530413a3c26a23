package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that NgpLeaderboardAdapter reads and writes.
 */
data class NgpLeaderboardResult2(
  val ngpLeaderboard: NgpLeaderboard7?,
) : Query.Data
