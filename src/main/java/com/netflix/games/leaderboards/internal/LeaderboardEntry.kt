package com.netflix.games.leaderboards.internal

/**
 * One player's row on a leaderboard.
 */
data class LeaderboardEntry(
    val position: Int?,
    val rank: Int?,
    val score: Long,
    val playerId: String,
    val handle: String?
)
