package com.netflix.games.progression.achievements.handlers

import android.content.Context
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.time.currentTimestamp
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Marks achievements unlocked locally and uploads pending unlocks for the current profile.
 */
internal class AchievementSyncManager(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetworkClient,
    private val achievementClient: AchievementLogger,
) {
    suspend fun unlockAwaitingEntries(
        achievementsToUnlock: ArrayList<String>,
        traceId: String?,
        partialNotification: Boolean,
    ) {
        val profileGuid = userAgent?.currentProfileGuid

        // Only entries still awaiting unlock change state; the unlock time goes into
        // statThresholdValue.
        val entries =
            if (profileGuid != null) databaseManager.findEntriesToUnlock(
                profileGuid,
                achievementsToUnlock
            )
                ?.filter { entry -> AchievementStatus.isAwaitingUnlock(entry.state) }
                ?.map { entry ->
                    entry.copy(
                        statThresholdValue = currentTimestamp(),
                        state = AchievementStatus.UNLOCKED_AWAIT_SERVER_NOTIFY
                    )
                }
            else null

        if (entries != null) {
            databaseManager.saveEntries(entries)
        }
        // With a partial notification the unlocks are only stored; upload waits for a later sync.
        if (!partialNotification) {
            // The profile is read again, so the upload uses whichever profile is current now.
            val currentProfileGuid = userAgent?.currentProfileGuid
            if (currentProfileGuid != null) {
                syncAchievements(
                    currentProfileGuid,
                    databaseManager,
                    achievementNetwork,
                    achievementClient,
                    traceId
                )
            }
        }
    }

    /**
     * Refreshes from the network and returns pending entries; uploads nothing itself.
     */
    suspend fun syncAchievements(): List<AchievementEntry> {
        val currentProfileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        AchievementRepository.loadRemoteTag(
            currentProfileGuid,
            context,
            databaseManager,
            achievementNetwork
        )
        return databaseManager.getPendingEntries(currentProfileGuid)
    }

    companion object {
        internal suspend fun syncAchievements(
            profileGuid: String,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetworkClient,
            achievementClient: AchievementLogger,
            traceId: String?
        ) {
            val activeEntries = databaseManager.getPendingEntries(profileGuid)
            val readyToNotify = activeEntries.filter { entry ->
                AchievementStatus.isReadyToNotify(entry.state)
            }

            // Nothing ready means no network call.
            if (readyToNotify.isEmpty()) return
            // Each entry is uploaded alone, so one failure does not block the rest; a failure
            // bumps its retry count.
            readyToNotify.forEach { entry ->
                val success = achievementNetwork.uploadBatch(listOf(entry), false, traceId)
                if (success) {
                    val nextNotifyEntry = entry.copy(
                        state = AchievementStatus.GAME_ACHIEVEMENT_WAITLIST_FOR_NETFLIX,
                        statThresholdValue = currentTimestamp()
                    )
                    databaseManager.saveEntries(listOf(nextNotifyEntry))
                } else {
                    val nextWaitedForSync = entry.copy(
                        statThresholdValue = currentTimestamp(),
                        state = AchievementStatus.AWAITING_SERVER_NOTIFY_PENDING_NETWORK,
                        notifyRetryCount = entry.notifyRetryCount + 1
                    )
                    databaseManager.saveEntries(listOf(nextWaitedForSync))
                }
            }
        }
    }
}
