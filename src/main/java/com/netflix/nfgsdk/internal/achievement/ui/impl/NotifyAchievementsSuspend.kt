/*
 * Given two or more achievements, reloads every achievement from the owner's data source and marks
 * all loaded ids as notified, not only those passed in; an empty load marks nothing.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

internal class NotifyAchievementsSuspend(
    private val achievements: List<Achievement>,
    private val owner: AchievementPopupHost
) {
    suspend operator fun invoke() {
        // Nothing to do for fewer than two achievements.
        if (achievements.size <= 1) return
        val all = owner.dataSource.loadAchievements()
        if (all.isNotEmpty()) {
            owner.dataSource.markNotified(all.map { it.id })
        }
    }
}
