package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

/**
 * An achievement as the panel shows it: locked (maybe hidden) or unlocked at a date.
 */
sealed class AchievementStatus {
    data class Locked(val visibility: AchievementVisibility) : AchievementStatus() {
        fun isHidden(): Boolean = visibility == Hidden
    }

    data class Unlocked(private val unlockedAt: Date?) : AchievementStatus() {
        fun unlockDate(): Date? = unlockedAt
    }
}
