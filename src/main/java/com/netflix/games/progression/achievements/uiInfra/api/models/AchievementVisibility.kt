package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Whether a locked achievement shows its title and art before it is unlocked.
 */
sealed interface AchievementVisibility

object Hidden : AchievementVisibility {
    override fun toString(): String = "Hidden"
}

object Shown : AchievementVisibility {
    override fun toString(): String = "Shown"
}
