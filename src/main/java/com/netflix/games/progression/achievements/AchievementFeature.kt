package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementAvailability
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementUiState

/**
 * Whether the achievements feature is on: the game has achievements for the player, as the
 * achievements UI agent (AchievementUiAgentImpl, one a process) has found. The menus ask before
 * they show the achievement count.
 */
object AchievementFeature {
    /** The achievements UI agent's state. */
    internal val uiState = AchievementUiState()

    fun isEnabled(): Boolean = uiState.availability == AchievementAvailability.AVAILABLE
}
