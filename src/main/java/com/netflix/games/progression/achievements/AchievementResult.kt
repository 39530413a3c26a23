package com.netflix.games.progression.achievements

/**
 * The answer to one unlock: its status, the achievement it concerns and the server's trace id.
 */
sealed interface AchievementResult {
    val status: AchievementError
    val achievement: Achievement
    val traceId: String?
}

data class AchievementSuccess(
    override val achievement: Achievement,
    override val traceId: String?
) : AchievementResult {
    override val status: AchievementError
        get() = AchievementError.OK
}
