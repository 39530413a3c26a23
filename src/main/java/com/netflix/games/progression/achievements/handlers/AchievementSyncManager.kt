/*
 * Records unlocks made on the device and pushes them to the server for the current profile.
 * unlockAwaitingEntries stamps eligible entries as waiting for a server unlock and saves them.
 * Unless the notification is partial, it then runs the companion syncAchievements, which uploads
 * each awaiting entry in its own AchievementUnlockRequest and either stores the server's answer or
 * counts a retry. The no-argument syncAchievements works the other way: it refreshes the database
 * from the server through AchievementRepository.loadRemoteTag and returns the entries still
 * waiting. Profile guids are read from the user agent at each step.
 */
package com.netflix.games.progression.achievements.handlers

import android.content.Context
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.network.AchievementUnlockRequest
import com.netflix.games.progression.achievements.network.NetworkResult
import com.netflix.games.progression.achievements.AchievementTimestamps.currentTimestamp
import com.netflix.mediaclient.service.user.UserAgent

internal class AchievementSyncManager(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetworkClient,
    private val achievementClient: AchievementLogger,
) {
    /**
     * With partialNotification true, the entries are only stored locally and wait for a later
     * sync. Otherwise the upload runs in this coroutine and covers every awaiting entry of the
     * profile, not only these names. For example, names ["a", "b"] where only "a" is
     * offline-eligible save just "a", as LOCKED_AWAIT_SERVER_UNLOCK with the current time.
     */
    suspend fun unlockAwaitingEntries(
        achievementsToUnlock: ArrayList<String>,
        traceId: String?,
        partialNotification: Boolean,
    ) {
        val profileGuid = userAgent?.currentProfileGuid

        // Only entries still locked change state: they wait for the server's unlock, stamped with
        // the local unlock time.
        val entries =
            if (profileGuid != null) databaseManager.getEntries(
                profileGuid,
                achievementsToUnlock
            )
                .filter { entry -> AchievementStatus.isOfflineEligible(entry.state) }
                .map { entry ->
                    entry.copy(
                        unlockTimestamp = currentTimestamp(),
                        state = AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK
                    )
                }
            else null

        if (entries != null) {
            databaseManager.saveEntries(entries)
        }
        if (!partialNotification) {
            // The guid is read again here, so the upload goes to whichever profile is current
            // after the save.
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
     * Uploads nothing. The fetch's result and trace id are discarded, and the list is read after
     * the fetch has had its chance to write.
     */
    suspend fun syncAchievements(): List<AchievementEntry> {
        val currentProfileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        AchievementRepository.loadRemoteTag(
            currentProfileGuid,
            context,
            databaseManager,
            achievementNetwork
        )
        return databaseManager.getAwaitingEntries(currentProfileGuid)
    }

    companion object {
        internal suspend fun syncAchievements(
            profileGuid: String,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetworkClient,
            achievementClient: AchievementLogger,
            traceId: String?
        ) {
            val activeEntries = databaseManager.getAwaitingEntries(profileGuid)
            // The awaiting entries are narrowed again by isAwaitingUnlock, and only the entries
            // that pass are uploaded.
            val readyToNotify = activeEntries.filter { entry ->
                AchievementStatus.isAwaitingUnlock(entry.state)
            }

            if (readyToNotify.isEmpty()) return
            // Each entry is uploaded alone, so one failure does not block the rest; a failure
            // bumps its retry count. A confirmed unlock is stored as the server answered it
            // (unlocked, to be shown to the player).
            readyToNotify.forEach { entry ->
                val repository = achievementNetwork.graphQLRepository
                // With no graphQLRepository, or an empty result list, result is null and the entry
                // takes the retry branch.
                val result = repository?.let {
                    AchievementUnlockRequest(profileGuid, listOf(entry), it, achievementNetwork.achievementCl, traceId)
                        .unlockAchievements().firstOrNull()
                }
                if (result is NetworkResult.AchievementSuccess) {
                    // The entry returned by the server is saved, not the local copy.
                    databaseManager.saveEntries(listOf(result.entry))
                } else {
                    databaseManager.saveIncrements(profileGuid, listOf(entry))
                }
            }
        }
    }
}
