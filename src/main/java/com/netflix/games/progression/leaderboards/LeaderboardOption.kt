package com.netflix.games.progression.leaderboards

/**
 * Which occurrence of a recurring leaderboard a request reads.
 */
enum class LeaderboardOption {
    CURRENT,
    PREVIOUS
}
