package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementVisibility

/**
 * Which locked achievements a list includes, by visibility. Unlocked ones are always included.
 */
data class AchievementFilter(val visibilities: List<AchievementVisibility>)
