package com.netflix.games.progression.achievements.db

/**
 * How an achievement is earned: unlocked by the game's call, or by a stat reaching
 * AchievementEntry.statThresholdValue.
 */
enum class AchievementType {
    MANUAL,
    STAT
}
