package com.netflix.games.progression.achievements.network

import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * The server's answer for one entry of a request: the entry as it is now, or why it failed.
 */
sealed class NetworkResult {
    abstract val error: AchievementError
    abstract val entry: AchievementEntry?
    abstract val traceId: String?

    data class AchievementSuccess(override val entry: AchievementEntry, override val traceId: String?) : NetworkResult() {
        override val error: AchievementError
            get() = AchievementError.OK
    }

    data class ErrorResult(
        override val error: AchievementError,
        override val entry: AchievementEntry?,
        val message: String? = null,
        override val traceId: String? = null
    ) : NetworkResult()
}
