/*
 * Suspends on the owner's data source to load achievements and returns the list unchanged.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

internal class LoadAchievementsSuspend(
    private val owner: AchievementPopupHost
) {
    suspend operator fun invoke(): List<Achievement> {
        return owner.dataSource.loadAchievements()
    }
}
