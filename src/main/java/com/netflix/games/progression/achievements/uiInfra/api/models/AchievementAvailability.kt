package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Whether the game has achievements for the current profile; UNKNOWN until first loaded.
 */
enum class AchievementAvailability {
    UNKNOWN,
    AVAILABLE,
    NOT_AVAILABLE
}
