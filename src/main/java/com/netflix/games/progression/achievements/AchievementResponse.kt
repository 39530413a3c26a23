package com.netflix.games.progression.achievements

/**
 * The answer to loading the current profile's achievement list.
 */
sealed class AchievementResponse {
    abstract val traceId: String?

    data class Success(val achievements: List<Achievement>, override val traceId: String?) : AchievementResponse()

    data class Failure(val status: AchievementError, override val traceId: String? = null) : AchievementResponse()
}
