/*
 * Unlocks one achievement for the selected profile, either by marking it locally to await the
 * server (offline) or by sending it to the server and storing the answer. unlock checks for a
 * profile and then takes one of two paths. The online path calls enqueueUnlockWork to load
 * achievements when the profile has none stored. It then reads the stored entry, moves a locked
 * one to LOCKED_AWAIT_SERVER_UNLOCK and sends it through AchievementUnlockRequest, and
 * handleUnlockResponse writes the outcome back to AchievementDatabase. Both paths read the profile
 * guid before their work and compare it afterwards, reporting a profile switch even though
 * database writes have already happened.
 */
package com.netflix.games.progression.achievements.handlers

import android.content.Context
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementError.ERROR_ARCHIVED_ACHIEVEMENT
import com.netflix.games.progression.achievements.AchievementError.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
import com.netflix.games.progression.achievements.AchievementError.ERROR_PLATFORM_NOT_INITIALIZED
import com.netflix.games.progression.achievements.AchievementError.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.progression.achievements.AchievementError.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.games.progression.achievements.AchievementError.OK
import com.netflix.games.progression.achievements.AchievementFailure
import com.netflix.games.progression.achievements.AchievementResult
import com.netflix.games.progression.achievements.AchievementSuccess
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.network.AchievementNetwork
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.network.AchievementUnlockRequest
import com.netflix.games.progression.achievements.network.NetworkResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

internal class AchievementUnlockHandler(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetwork
) {

    companion object {
        /**
         * Placeholder used in failure results; it carries only the requested name and is always
         * reported as locked.
         */
        fun createAchievement(name: String): Achievement =
            Achievement(name = name, isUnlocked = false)
    }

    suspend fun unlock(
      name: String,
      offline: Boolean,
      screenshot: String?
      ): AchievementResult {
        // Without a selected profile nothing is read or written and the failure has no trace id.
        val gamesProfileId = userAgent.currentProfileGuid
        if (gamesProfileId == null) {
            val errorAchievement = createAchievement(name)
            return AchievementFailure(ERROR_USER_PROFILE_NOT_SELECTED, errorAchievement, null)
        }

        if (offline) {
            return unlockOffline(gamesProfileId, name)
        }

        // Profile at the start of the unlock, compared again once the server has answered
        val currentProfileGuid = userAgent.currentProfileGuid
        // Runs before the lookup below, so any load it triggers happens before the entry is read.
        enqueueUnlockWork(gamesProfileId)

        // Only the first stored entry for the name is used; an empty result becomes
        // ERROR_UNKNOWN_ACHIEVEMENT.
        val existingEntry = databaseManager.getEntries(gamesProfileId, listOf(name)).firstOrNull()

        if (existingEntry == null) {
            val errorTraceId = createAchievement(name)
            return AchievementFailure(ERROR_UNKNOWN_ACHIEVEMENT, errorTraceId)
        }
        // A final entry is answered from the database with no network call; isUnlocked comes from
        // the stored state rather than being assumed true.
        if (AchievementStatus.isFinal(existingEntry.state)) {
            return AchievementSuccess(
                Achievement(
                    name = existingEntry.name,
                    isUnlocked = AchievementStatus.isUnlocked(existingEntry.state)
                ),
                null
            )
        }
        // A locked entry is set to await the server, with its unlock time cleared. One already
        // awaiting the server (an offline unlock) is sent unchanged, keeping its unlock time.
        val entryToUnlock =
            if (AchievementStatus.isLocked(existingEntry.state)) {
                existingEntry.copy(unlockTimestamp = null, state = AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK)
            } else {
                existingEntry
            }
        // Stored before the request, so the row shows the pending unlock while the server call is
        // in flight.
        databaseManager.updateEntry(entryToUnlock)

        val entriesToUnlock = listOf(entryToUnlock)
        val networkClient = achievementNetwork as AchievementNetworkClient
        val repository = networkClient.graphQLRepository
        val responses: List<NetworkResult> =
            if (repository == null) {
                // Without a repository every entry fails as not initialized
                val failures = ArrayList<NetworkResult>()
                entriesToUnlock.forEach {
                    failures.add(NetworkResult.ErrorResult(ERROR_PLATFORM_NOT_INITIALIZED, it))
                }
                failures
            } else {
                AchievementUnlockRequest(
                    gamesProfileId,
                    entriesToUnlock,
                    repository,
                    networkClient.achievementCl,
                    screenshot
                ).unlockAchievements()
            }
        // The response is written to the database before the profile check below, so those writes
        // stay even when the switch failure is returned.
        val unlockResponseResult = handleUnlockResponse(
          responses,
          gamesProfileId,
          entryToUnlock
        )
        // Any change of profile during the request, including to or from null, replaces the server
        // result with ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
        val profileChanged = currentProfileGuid != userAgent.currentProfileGuid
        if (profileChanged) {
            val errorTraceId = createAchievement(name)
            return AchievementFailure(ERROR_INTERRUPTED_BY_PROFILE_SWITCH, errorTraceId, null)
        }
        return unlockResponseResult
    }

    private suspend fun handleUnlockResponse(
        unlockResponses: List<NetworkResult>,
        gamesProfileId: String,
        entry: AchievementEntry
    ): AchievementResult {
        // An empty response list is treated as an unknown achievement and leaves the database
        // untouched.
        if (unlockResponses.isEmpty()) {
            val errorAchievement = createAchievement(entry.name)
            return AchievementFailure(ERROR_UNKNOWN_ACHIEVEMENT, errorAchievement)
        }
        // Only one entry is sent per call, so only the first response is read.
        val response = unlockResponses.first()
        when (response.error) {
            // The local row is deleted by the name the server returned; if the response carries no
            // entry, nothing is deleted. Both cases fall through to the failure at the end.
            ERROR_UNKNOWN_ACHIEVEMENT, ERROR_ARCHIVED_ACHIEVEMENT -> {
                response.entry?.name?.let { name ->
                    databaseManager.deleteEntry(gamesProfileId, name)
                }
            }
            OK -> {
                // An OK response without an entry still yields a failure, and it carries the OK
                // code and the server trace id.
                val unlockedEntry =
                    response.entry ?: return AchievementFailure(
                        response.error,
                        createAchievement(entry.name),
                        response.traceId
                    )
                databaseManager.updateEntry(unlockedEntry)
                // Listeners are notified only after the unlocked entry has been stored.
                databaseManager.notifyUnlocked(gamesProfileId)
                return AchievementSuccess(
                    achievement = Achievement(
                        name = unlockedEntry.name,
                        isUnlocked = AchievementStatus.isUnlocked(unlockedEntry.state)
                    ),
                    traceId = response.traceId
                )
            }
            else -> {
                // Any other error moves the entry back to LOCKED and sets its unlockTimestamp to
                // the current time rather than leaving it awaiting the server.
                databaseManager.updateEntry(
                    entry.copy(
                        state = AchievementStatus.LOCKED,
                        unlockTimestamp = AchievementTimestamps.currentTimestamp(),
                    )
                )
            }
        }
        // Reached from the delete and revert branches, returning the server's error code and trace
        // id with a placeholder achievement.
        return AchievementFailure(
            response.error,
            createAchievement(entry.name),
            response.traceId
        )
    }

    private suspend fun unlockOffline(gamesProfileId: String, name: String): AchievementResult {
        Log.debug("nf_achievement_unlock", "unlockOffline $name")
        val currentProfileGuid = userAgent.currentProfileGuid
        // This check takes no profile, so when it is false the call fails as unknown even if the
        // entry exists for this profile.
        val hasOfflineUnlocks = databaseManager.hasOfflineUnlocks()
        if (!hasOfflineUnlocks) {
            val errorTraceId = createAchievement(name)
            return AchievementFailure(ERROR_UNKNOWN_ACHIEVEMENT, errorTraceId)
        }

        val resultEntries = databaseManager.getEntries(gamesProfileId, listOf(name))
        if (resultEntries.isEmpty()) {
            val errorTraceId = createAchievement(name)
            return AchievementFailure(ERROR_UNKNOWN_ACHIEVEMENT, errorTraceId)
        }

        // Entries that are not offline-eligible are left as stored and are not rewritten.
        val eligibleEntries = resultEntries.filter { AchievementStatus.isOfflineEligible(it.state) }

        val entriesToUpdate =
            eligibleEntries.map {
                it.copy(
                    state = AchievementStatus.LOCKED_AWAIT_SERVER_UNLOCK,
                    unlockTimestamp = AchievementTimestamps.currentTimestamp()
                )
            }

        // With nothing eligible, the first stored entry is reported as it is; for example, an
        // already unlocked entry returns success with isUnlocked true and no write.
        val result =
            if (entriesToUpdate.isEmpty()) {
                AchievementSuccess(
                    Achievement(
                        name = resultEntries.first().name,
                        isUnlocked = AchievementStatus.isUnlocked(resultEntries.first().state)
                    ),
                    null
                )
            } else {
                databaseManager.saveEntries(entriesToUpdate)
                AchievementSuccess(
                    Achievement(
                        name = entriesToUpdate.first().name,
                        isUnlocked = AchievementStatus.isUnlocked(entriesToUpdate.first().state)
                    ),
                    null
                )
            }
        // The guid compared here is read inside this method, after unlock's own null check, so a
        // switch between the two reads is not detected.
        val profileChanged = currentProfileGuid != userAgent.currentProfileGuid
        if (profileChanged) {
            val errorTraceId = createAchievement(name)
            return AchievementFailure(ERROR_INTERRUPTED_BY_PROFILE_SWITCH, errorTraceId)
        }
        return result
    }

    private suspend fun enqueueUnlockWork(gamesProfileId: String) {
        // Only load achievements when none are stored for this profile yet
        val currentCount = databaseManager.profileAchievementCountFlow(gamesProfileId).first()
        if (currentCount > 0) return
        // The load runs with no trace id, and it runs on every online unlock while the profile's
        // stored count stays at zero.
        AchievementRepository.loadRemoteTag(
            currentProfileGuid = gamesProfileId,
            context = context,
            databaseManager = databaseManager,
            achievementNetwork = achievementNetwork,
            traceId = null
        )
    }
}
