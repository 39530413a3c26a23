package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * One achievement of the game, as the panel and the unlock popup show it.
 */
data class Achievement(
    val id: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val status: AchievementStatus
)
