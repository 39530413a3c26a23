package com.netflix.nfgsdk.internal.leaderboard.obj

import com.netflix.games.leaderboards.internal.LeaderboardStatus

/**
 * A fetched page of entries (null unless [status] is OK) with the trace id of its request.
 */
data class LeaderboardResult(
    val status: LeaderboardStatus,
    val traceId: String?,
    val data: LeaderboardResultData?
)
