package com.netflix.games.leaderboards.internal

/**
 * A leaderboard's name, how many players it holds and, for recurring ones, when the current
 * occurrence started and the next starts.
 */
data class LeaderboardInfo(
    val leaderboardId: String,
    val rosterCount: Int,
    val nextStartDate: String?,
    val currentStartDate: String?
)
