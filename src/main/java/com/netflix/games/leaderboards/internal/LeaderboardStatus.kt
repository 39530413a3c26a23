package com.netflix.games.leaderboards.internal

/**
 * Outcome of a leaderboard request; [value] is the code CL error events carry (0 is OK).
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_VALIDATION(-1),
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_UNKNOWN_LEADERBOARD(-4),
    ERROR_ENTRY_NOT_FOUND(-5),
    ERROR_LEADERBOARD_NON_RECURRING(-6),
    ERROR_VERSION_NOT_FOUND(-7),
    ERROR_NETWORK(-8),
    ERROR_INTERNAL(-9),
    ERROR_UNKNOWN(-10)
}
