package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.handlers.AchievementEntryWithTraceId
import com.netflix.games.progression.achievements.network.NetworkResult
import java.util.UUID

/**
 * What the achievement handlers share: the trace id of a new request, whether the feature is on,
 * and how a server answer is sorted.
 */
internal object AchievementHandlerRegistry {
    fun traceId(): String = UUID.randomUUID().toString()

    fun isAchievementsEnabled(): Boolean = AchievementFeature.isEnabled()

    /**
     * Only OK, unknown or archived, and retryable failures are kept. Any other error (no profile,
     * platform not initialized), or a result with a null entry, leaves that entry untouched in the
     * database for a later sync.
     */
    fun classifyResult(
        result: NetworkResult,
        successEntries: MutableList<AchievementEntryWithTraceId>,
        unknownEntries: MutableList<AchievementEntryWithTraceId>,
        incrementEntries: MutableList<AchievementEntryWithTraceId>
    ) {
        when (result.error) {
            AchievementError.OK -> result.entry?.let {
                successEntries.add(AchievementEntryWithTraceId(it, result.traceId))
            }
            // Both errors go into one bucket and are later reported as ERROR_UNKNOWN_ACHIEVEMENT.
            AchievementError.ERROR_UNKNOWN_ACHIEVEMENT, AchievementError.ERROR_ARCHIVED_ACHIEVEMENT -> result.entry?.let {
                unknownEntries.add(AchievementEntryWithTraceId(it, result.traceId))
            }
            AchievementError.ERROR_NETWORK, AchievementError.ERROR_INTERNAL, AchievementError.ERROR_UNAVAILABLE -> result.entry?.let {
                incrementEntries.add(AchievementEntryWithTraceId(it, result.traceId))
            }
            else -> {}
        }
    }
}
