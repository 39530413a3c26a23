/*
 * Turns one achievements GraphQL query for a profile into AchievementEntry rows ready for
 * AchievementDatabase. Each returned item becomes one entry, with its state taken from whether it
 * is unlocked and whether that unlock was marked read. A response without data yields
 * ERROR_UNAVAILABLE. An ApolloException is logged through achievementCl and yields ERROR_NETWORK
 * or ERROR_INTERNAL. Timestamps are parsed by AchievementTimestamps with the achievement's name.
 */
package com.netflix.games.progression.achievements.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Fetches the game's achievements with [profileId]'s unlock state, as entries ready to store.
 */
class AchievementListFetcher(
    private val profileId: String,
    private val repository: GraphQLRepository,
    private val achievementCl: AchievementLogger,
    private val requestUuid: String?,
) {
    suspend fun fetch(): AchievementFetchResult {
        return try {
            val response = repository.query(AchievementsQuery(), profileGuid = profileId, requestUuid = requestUuid)
            // The trace id is read before the null check, so the ERROR_UNAVAILABLE failure still
            // carries it.
            val traceId = ResponseUtils.extractTraceId(response)
            val data = response.data
                ?: return AchievementFetchResult.AchievementFetchFailure(AchievementError.ERROR_UNAVAILABLE, emptyList(), traceId)
            // index is the item's position in the response; it becomes the sort order when the
            // definition has none.
            val entries = data.ngpAchievements.mapIndexed { index, item ->
                val achievement = item.achievement
                val definition = achievement.definition?.achievementDefinition
                // At most one of these branches is expected per status; unlocked decides the
                // state, and locked only supplies isHidden.
                val unlocked = achievement.status.achievementStatus.onUnlockedAchievement
                val locked = achievement.status.achievementStatus.onLockedAchievement
                // Every entry is MANUAL with no stat and zero retry counts; saveFetchedEntries
                // restores local pending state over these values.
                AchievementEntry(
                    profileGuid = profileId,
                    name = achievement.name,
                    title = definition?.title,
                    lockedDescription = definition?.lockedDescription,
                    unlockedDescription = definition?.unlockedDescription,
                    lockedIconUrl = definition?.lockedIconUrl?.toString(),
                    unlockedIconUrl = definition?.unlockedIconUrl?.toString(),
                    unlockTimestamp = unlocked?.let { time(it.unlockedAt.toString(), achievement.name) },
                    notificationTimestamp = unlocked?.markedReadAt?.let { time(it.toString(), achievement.name) },
                    remoteCreateTimestamp = definition?.createdAt?.let { time(it.toString(), achievement.name) },
                    achievementType = AchievementType.MANUAL,
                    statName = null,
                    statThresholdValue = 0L,
                    state = when {
                        // Example: an item without an unlocked branch is LOCKED, one unlocked with
                        // markedReadAt null is UNLOCKED_NOTIFY_USER, and one with markedReadAt set
                        // is UNLOCKED_NOTIFIED.
                        unlocked == null -> AchievementStatus.LOCKED
                        unlocked.markedReadAt == null -> AchievementStatus.UNLOCKED_NOTIFY_USER
                        else -> AchievementStatus.UNLOCKED_NOTIFIED
                    },
                    unlockRetryCount = 0,
                    notifyRetryCount = 0,
                    lockedSortOrder = definition?.lockedSortOrder ?: index,
                    isHidden = locked?.isHidden ?: false,
                )
            }
            AchievementFetchResult.AchievementFetchSuccess(entries, traceId)
        } catch (e: ApolloException) {
            // Only ApolloException is caught here; any other exception propagates to the caller.
            val status = if (e is ApolloNetworkException) AchievementError.ERROR_NETWORK else AchievementError.ERROR_INTERNAL
            achievementCl.logError(status, AchievementActionType.listAchievements, null, e, requestUuid)
            // Failures from the catch carry no entries and no trace id.
            AchievementFetchResult.AchievementFetchFailure(status, emptyList())
        }
    }

    /**
     * The name and the action type are passed so that a parse problem can be logged against this
     * achievement.
     */
    private fun time(value: String, name: String): Long =
        AchievementTimestamps.parseTimestamp(value, AchievementActionType.listAchievements, name, achievementCl)
}
