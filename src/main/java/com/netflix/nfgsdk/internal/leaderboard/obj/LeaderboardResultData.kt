package com.netflix.nfgsdk.internal.leaderboard.obj

import com.netflix.games.leaderboards.internal.LeaderboardEntry

/**
 * One page of leaderboard entries and the cursors for the pages before and after it.
 */
data class LeaderboardResultData(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val entries: List<LeaderboardEntry>
)
