package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The current profile's achievements for the screens, kept up to date as they change.
 */
interface AchievementsRepo {
    fun getAchievements(filter: AchievementFilter): Flow<List<Achievement>>

    fun getAchievementCount(): Flow<AchievementCount>
}
