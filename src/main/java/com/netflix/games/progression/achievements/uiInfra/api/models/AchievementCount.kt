/*
 * Holds the unlocked and total achievement counts the UI shows.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount(
    val unlockedAchievements: Int,
    val totalAchievements: Int
)
