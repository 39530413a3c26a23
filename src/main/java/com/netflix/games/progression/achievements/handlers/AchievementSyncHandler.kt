/*
 * Sends achievement unlocks that are still awaiting delivery in the local database to the server,
 * then records what happened to each one. syncProfileAchievements handles the current profile
 * first and then every other profile the database returns. For each profile it first saves entries
 * accepted by AchievementFilter as LOCKED with an ERROR_TIMED_OUT log, then reads the awaiting
 * entries again and sends them in batches of ten. AchievementHandlerRegistry sorts each batch's
 * results into success, unknown and progressive lists, which are written to the database and then
 * logged one entry at a time. The class keeps no state of its own, so the database, network and
 * logger are passed into each call.
 */
package com.netflix.games.progression.achievements.handlers

import android.os.SystemClock
import com.netflix.games.internal.headless.HeadlessLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementFilter
import com.netflix.games.progression.achievements.AchievementHandlerRegistry
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.network.AchievementNetwork
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.network.AchievementUnlockRequest
import com.netflix.games.progression.achievements.network.NetworkResult
import com.netflix.mediaclient.Log

/**
 * Only reached through AchievementSyncHandler.instance, because the constructor is private.
 */
internal class AchievementSyncHandler private constructor() {
    fun createAchievement(name: String): Achievement {
        return Achievement(name, true)
    }

    private suspend fun sendUnlockEventsOfProfile(
        profileGuid: String,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger
    ) {
        val entries = databaseManager.getAwaitingEntries(profileKey = profileGuid)
        // A profile with nothing awaiting returns before anything is logged or sent.
        if (entries.isEmpty()) return

        HeadlessLogger.log("sendAwaitUnlockEventsOfProfile ", profileGuid, TAG)
        unlockEntriesInBatches(profileGuid, entries, databaseManager, achievementNetwork, achievementCl)
    }

    suspend fun syncProfileAchievements(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger
    ) {
        // Runs before sending so that entries AchievementFilter gives up on are already saved as
        // LOCKED, with an ERROR_TIMED_OUT log, before the awaiting entries are read again for
        // sending.
        resolveUnlockedEntries(currentProfileGuid, databaseManager, achievementCl)
        sendUnlockEventsOfProfile( currentProfileGuid, databaseManager, achievementNetwork, achievementCl)
        // The current profile is filtered out so it is not synced twice. Profiles run one after
        // another, and each waits for the previous profile's network calls to finish.
        val otherProfiles = databaseManager.getProfileGuids().filter { it != currentProfileGuid }
        otherProfiles.forEach { profileGuid ->
            resolveUnlockedEntries(profileGuid, databaseManager, achievementCl)
            sendUnlockEventsOfProfile(profileGuid, databaseManager, achievementNetwork, achievementCl)
        }
    }

    private suspend fun resolveUnlockedEntries(
        profileGuid: String,
        databaseManager: AchievementDatabase,
        achievementCl: AchievementLogger
    ) {
        val entries = databaseManager.getAwaitingEntries(profileKey = profileGuid)
        // With no awaiting entries nothing is logged or saved.
        if (entries.isEmpty()) return
        // Only entries that pass both the timestamp check and the retry-count check are treated as
        // timed out. The rest are left untouched here.
        val filteredEntries = entries.filter {
            AchievementFilter.isEligible(it.unlockTimestamp) &&
                    AchievementFilter.isEligible(it.unlockRetryCount)
        }
        // Each timed-out entry is logged once with its own metadata, then replaced by a copy with
        // LOCKED status. The let block ignores the return value of the log call.
        val timedOutEntries = filteredEntries.map { entry ->
            achievementCl.logDelayedDelivery(
                nowInMs = entry.unlockRetryCount,
                responseCode = "ERROR_TIMED_OUT",
                achievementNames = listOf(entry.name),
                metadata = databaseManager.fetchMetadata(profileGuid, listOf(entry.name)),
                requestUuid = null
            ).let {
                entry.copyWith(status = AchievementStatus.LOCKED)
            }
        }

        // The LOCKED copies are saved in a single call. For example, 3 awaiting entries with 1
        // passing the filter save one LOCKED copy.
        databaseManager.saveEntries(timedOutEntries)
    }

    private suspend fun unlockEntriesInBatches(
        profileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger
    ) {
        // chunked(10) splits, for example, 23 entries into batches of 10, 10 and 3. Each batch is
        // sent and applied before the next one starts, so results from earlier batches are already
        // saved if a later batch throws.
        awaitingEntries.chunked(10).forEach { batch ->
            val batchStart = SystemClock.elapsedRealtime()
            // The cast requires the concrete AchievementNetworkClient. Any other
            // AchievementNetwork implementation throws ClassCastException here.
            val networkClient = achievementNetwork as AchievementNetworkClient
            val graphQLRepository = networkClient.graphQLRepository
            // A missing repository does not skip the batch. Its error results still go through
            // applyNetworkResults just like server responses.
            val unlockResult: List<NetworkResult> = if (graphQLRepository == null) {
                // Without a GraphQL repository every entry of the batch fails as not initialized
                val failedResults = mutableListOf<NetworkResult>()
                batch.map { entry ->
                    failedResults.add(NetworkResult.ErrorResult(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED, entry))
                }
                failedResults
            } else {
                // The request is given the client's own logger, not the achievementCl passed into
                // this method.
                AchievementUnlockRequest(profileGuid, batch, graphQLRepository, networkClient.achievementCl, null).unlockAchievements()
            }

            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the logged
            // duration.
            val batchEnd = SystemClock.elapsedRealtime()
            Log.d(TAG, "$profileGuid unlock (${batch.size}) took ${batchEnd - batchStart} ms")
            applyNetworkResults(unlockResult, achievementCl, databaseManager, profileGuid)
        }
    }

    private suspend fun applyNetworkResults(
        networkResult: List<NetworkResult>,
        achievementCl: AchievementLogger,
        databaseManager: AchievementDatabase,
        profileGuid: String,
    ) {
        val successEntriesWithTraceId = mutableListOf<AchievementEntryWithTraceId>()
        val unknownEntriesWithTraceId = mutableListOf<AchievementEntryWithTraceId>()
        val progressiveEntriesWithTraceId = mutableListOf<AchievementEntryWithTraceId>()
        // An empty result list returns before any classification, persistence or logging.
        if (networkResult.isEmpty()) return

        // classifyResult fills the three lists passed to it. A result it places in none of them is
        // neither saved nor logged by this handler.
        networkResult.forEach { result ->
            AchievementHandlerRegistry.classifyResult(result, successEntriesWithTraceId, unknownEntriesWithTraceId, progressiveEntriesWithTraceId)
        }
        // Persisting runs before logging, so the batch's database changes are already made if a
        // log call throws.
        persistUnlockResults(successEntriesWithTraceId, unknownEntriesWithTraceId, progressiveEntriesWithTraceId, profileGuid, databaseManager)
        notifyUnlockCallbacks(successEntriesWithTraceId, unknownEntriesWithTraceId, achievementCl, profileGuid, databaseManager)
    }

    private suspend fun persistUnlockResults(
        successEntriesWithTraceId: List<AchievementEntryWithTraceId>,
        unknownEntriesWithTraceId: List<AchievementEntryWithTraceId>,
        progressiveEntriesWithTraceId: List<AchievementEntryWithTraceId>,
        profileGuid: String,
        databaseManager: AchievementDatabase
    ) {
        // Successful entries are saved as returned, entries for unknown achievements are deleted,
        // and progressive entries are stored as increments for the profile. An empty list skips
        // its database call.
        if (successEntriesWithTraceId.isNotEmpty()) {
            val successEntries = successEntriesWithTraceId.map { it.entry }
            databaseManager.saveEntries(successEntries)
        }
        if (unknownEntriesWithTraceId.isNotEmpty()) {
            val unknownEntries = unknownEntriesWithTraceId.map { it.entry }
            databaseManager.deleteEntries(unknownEntries)
        }
        if (progressiveEntriesWithTraceId.isNotEmpty()) {
            val progressiveEntries = progressiveEntriesWithTraceId.map { it.entry }
            databaseManager.saveIncrements(profileGuid, progressiveEntries)
        }
    }

    private suspend fun notifyUnlockCallbacks(
        successEntriesWithTraceId: List<AchievementEntryWithTraceId>,
        unknownEntriesWithTraceId: List<AchievementEntryWithTraceId>,
        achievementCl: AchievementLogger,
        profileGuid: String,
        databaseManager: AchievementDatabase
    ) {
        // One delayed-delivery log is written per entry, with the entry's trace id as requestUuid.
        // Progressive entries are not logged here.
        successEntriesWithTraceId.forEach { entryWithTraceId ->
            val entry = entryWithTraceId.entry
            achievementCl.logDelayedDelivery(
                nowInMs = entry.unlockRetryCount,
                responseCode = "OK",
                achievementNames = listOf(entry.name),
                metadata = databaseManager.fetchMetadata(profileGuid, listOf(entry.name)),
                requestUuid = entryWithTraceId.traceId
            )
        }
        unknownEntriesWithTraceId.forEach { entryWithTraceId ->
            val entry = entryWithTraceId.entry
            achievementCl.logDelayedDelivery(
                nowInMs = entry.unlockRetryCount,
                responseCode = "ERROR_UNKNOWN_ACHIEVEMENT",
                achievementNames = listOf(entry.name),
                metadata = databaseManager.fetchMetadata(profileGuid, listOf(entry.name)),
                requestUuid = entryWithTraceId.traceId
            )
        }
    }

    companion object {
        /**
         * Tag used for the batch timing message written with Log.d and for the HeadlessLogger
         * call.
         */
        private const val TAG = "nf_achievement_unlock"

        /**
         * Single shared instance, created when the companion object is initialized, which is the
         * only way to get one because the constructor is private.
         */
        val instance = AchievementSyncHandler()
    }
}
