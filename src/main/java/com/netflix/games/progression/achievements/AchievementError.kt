package com.netflix.games.progression.achievements

/**
 * Outcome of an achievement call; [code] is what the game's NetflixResult error carries (0 is OK).
 */
enum class AchievementError(val code: Int) {
    OK(0),
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_UNKNOWN_ACHIEVEMENT(-4),
    ERROR_ARCHIVED_ACHIEVEMENT(-5),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-6),
    ERROR_NETWORK(-8),
    ERROR_INTERNAL(-9),
    ERROR_UNAVAILABLE(-10)
}
