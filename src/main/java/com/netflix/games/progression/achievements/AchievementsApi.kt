package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/**
 * Achievements: unlock one by name (online, or queued offline and synced later) and show the
 * achievements panel.
 */
interface AchievementsApi {
    fun unlockAchievement(name: String, callback: Callback<Unit>?)

    fun showAchievementsPanel()
}
