package com.netflix.games.progression.achievements.network

import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * A profile's achievement list as the server sent it, or why it could not be had.
 */
sealed class AchievementFetchResult {
    abstract val entries: List<AchievementEntry>
    abstract val traceId: String?

    data class AchievementFetchSuccess(
        override val entries: List<AchievementEntry>,
        override val traceId: String?
    ) : AchievementFetchResult()

    data class AchievementFetchFailure(
        val status: AchievementError,
        override val entries: List<AchievementEntry>,
        override val traceId: String? = null
    ) : AchievementFetchResult()
}
