package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.cl.AchievementLogger
import java.time.Instant

/**
 * Times of the achievement records, in epoch milliseconds.
 */
object AchievementTimestamps {
    fun currentTimestamp(): Long = System.currentTimeMillis()

    /**
     * A server time (ISO-8601, or epoch milliseconds) in epoch milliseconds; an unreadable one is
     * logged as an internal error under [action] and replaced by the current time.
     */
    fun parseTimestamp(
        value: String,
        action: AchievementActionType,
        achievementName: String,
        achievementCl: AchievementLogger
    ): Long =
        value.toLongOrNull() ?: try {
            Instant.parse(value).toEpochMilli()
        } catch (e: Exception) {
            achievementCl.logError(AchievementError.ERROR_INTERNAL, action, achievementName, e, null)
            currentTimestamp()
        }
}
