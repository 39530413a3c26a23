package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * What the achievements UI knows about the game's achievements.
 */
class AchievementUiState {
    @Volatile
    var availability: AchievementAvailability = AchievementAvailability.UNKNOWN
}
