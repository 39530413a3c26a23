package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.AchievementsAgentApi
import com.netflix.games.progression.achievements.handlers.AchievementRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * The achievements screens' and the unlock popup's view of the current profile's achievements,
 * read from the achievements UI agent's database (refreshed from the server as they are observed).
 * The profile is the agent's at each call. Without the agent (the platform not up) the lists are
 * empty.
 */
internal class AchievementsDataSource(private val agent: AchievementsAgentApi?) : AchievementsRepo {

    private fun repository(): AchievementRepository? = agent?.let {
        AchievementRepository(it.context, it.userAgent, it.statsDao, it.networkClient)
    }

    override fun getAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        repository()?.observeAchievements(filter) ?: flowOf(emptyList())

    override fun getAchievementCount(): Flow<AchievementCount> =
        repository()?.observeCounts() ?: flowOf(AchievementCount(unlockedAchievements = 0, totalAchievements = 0))

    /** The unlocks not shown yet, as they change. */
    fun observeAchievements(): Flow<List<Achievement>> = repository()?.observeUnshown() ?: flowOf(emptyList())

    suspend fun loadAchievements(): List<Achievement> = observeAchievements().first()

    suspend fun markNotified(ids: List<String>) {
        repository()?.markShown(ids)
    }
}
