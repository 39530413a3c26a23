package com.netflix.games.progression.achievements.db

/**
 * Hands out the achievement database when a flow over it starts collecting.
 */
fun interface AchievementDatabaseProvider {
    fun getDatabase(): AchievementDatabase
}
