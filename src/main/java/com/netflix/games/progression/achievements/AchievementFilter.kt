package com.netflix.games.progression.achievements

/**
 * When the SDK stops retrying a stored request: an entry is given up only when its request is
 * older than [MAX_AGE_MS] and it has been retried [MAX_RETRIES] times.
 */
object AchievementFilter {
    const val MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000
    const val MAX_RETRIES = 5

    fun isEligible(timestamp: Long?): Boolean =
        timestamp != null && AchievementTimestamps.currentTimestamp() - timestamp > MAX_AGE_MS

    fun isEligible(retryCount: Int): Boolean = retryCount >= MAX_RETRIES
}
