package com.netflix.games.leaderboards.internal

/**
 * Outcome of a leaderboard request.
 */
enum class LeaderboardStatus {
    OK,
    ERROR_VALIDATION,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_USER_PROFILE_NOT_SELECTED,
    ERROR_UNKNOWN_LEADERBOARD,
    ERROR_ENTRY_NOT_FOUND,
    ERROR_LEADERBOARD_NON_RECURRING,
    ERROR_VERSION_NOT_FOUND,
    ERROR_NETWORK,
    ERROR_INTERNAL,
    ERROR_UNKNOWN
}
