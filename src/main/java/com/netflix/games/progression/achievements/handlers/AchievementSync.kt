/*
 * Sends read receipts for unlocked achievements to the network and records each outcome in the
 * local achievement database. For each stored profile, starting with the current one,
 * syncAchievements first sets eligible entries to UNLOCKED_NOTIFIED and then re-reads that
 * profile's entries. It passes any entries still in UNLOCKED_NOTIFY_USER to sendReadReceipts. That
 * method sends them in batches of up to ten and sorts each result with AchievementHandlerRegistry.
 * It then saves, deletes or increments the matching rows, and logs a receipt event for each
 * success. The companion object holds a cached character table that xorDecode reuses across calls.
 */
package com.netflix.games.progression.achievements.handlers

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementFilter
import com.netflix.games.progression.achievements.AchievementHandlerRegistry
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.network.AchievementNetwork
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.network.AchievementNotifyRequest
import com.netflix.games.progression.achievements.network.NetworkResult
import com.netflix.mediaclient.service.NetflixPlatformProvider

class AchievementSync {
    /**
     * Re-reads entries from the database rather than taking them from the caller, so it sees the
     * state changes markNotified has just written; it makes no network call when no entry is
     * awaiting notification.
     */
    private suspend fun processProfile(
        profileGuid: String,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger,
        requestUuid: String
    ) {
        val awaitingEntries = databaseManager.getEntries(profileGuid)
            .filter { it.state == AchievementStatus.UNLOCKED_NOTIFY_USER }
        if (awaitingEntries.isNotEmpty()) {
            sendReadReceipts(profileGuid, awaitingEntries, databaseManager, achievementNetwork, achievementCl, requestUuid)
        }
    }

    /**
     * Processes the current profile first, then every other stored profile, one at a time in a
     * loop, each with the same network client, logger and request id.
     */
    suspend fun syncAchievements(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger,
        requestUuid: String
    ) {
        // Must run before processProfile: entries moved to UNLOCKED_NOTIFIED here no longer match
        // its UNLOCKED_NOTIFY_USER filter and get no read receipt.
        markNotified(currentProfileGuid, databaseManager)
        processProfile(currentProfileGuid, databaseManager, achievementNetwork, achievementCl, requestUuid)

        // Filtering out the current guid keeps its entries from being marked and sent twice in one
        // sync.
        val otherProfileGuids = databaseManager.getProfileGuids().filter { it != currentProfileGuid }
        otherProfileGuids.forEach { guid ->
            markNotified(guid, databaseManager)
            processProfile(guid, databaseManager, achievementNetwork, achievementCl, requestUuid)
        }
    }

    private suspend fun markNotified(profileGuid: String, databaseManager: AchievementDatabase) {
        val entries = databaseManager.getEntries(profileGuid)
        if (entries.isNotEmpty()) {
            // An entry is kept only when both its notification timestamp and its retry count pass
            // AchievementFilter.isEligible, whatever its current state.
            val eligible = entries.filter {
                AchievementFilter.isEligible(it.notificationTimestamp) &&
                        AchievementFilter.isEligible(it.notifyRetryCount)
            }
            val updatedEntries = eligible.map { it.copy(state = AchievementStatus.UNLOCKED_NOTIFIED) }
            // Runs even when the filtered list is empty.
            databaseManager.saveEntries(updatedEntries)
        }
    }

    internal suspend fun sendReadReceipts(
        profileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementDatabase,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementLogger,
        requestUuid: String
    ) {
        // Batches hold at most ten entries: 23 awaiting entries become batches of 10, 10 and 3,
        // each sent, saved and logged before the next starts.
        val batches = awaitingEntries.chunked(10)
        for (batch in batches) {
            // The cast throws if the given AchievementNetwork is not an AchievementNetworkClient.
            val client = achievementNetwork as AchievementNetworkClient
            val repository = client.graphQLRepository
            val networkResult = if (repository != null) {
                AchievementNotifyRequest(
                    profileGuid,
                    batch,
                    repository,
                    client.achievementCl,
                    requestUuid
                ).notifyAchievements()
            } else {
                // With no GraphQL repository, each entry in the batch gets an
                // ERROR_PLATFORM_NOT_INITIALIZED result, so the results still go through the same
                // classification path.
                batch.map {
                    NetworkResult.ErrorResult(
                        AchievementError.ERROR_PLATFORM_NOT_INITIALIZED,
                        it
                    )
                }
            }
            // The lists are new for each batch, so saves and receipt events cover only that
            // batch's results.
            val (successAchievements, failedAchievements, remoteUnknownAchievements) = Triple(mutableListOf<AchievementEntryWithTraceId>(), mutableListOf<AchievementEntryWithTraceId>(), mutableListOf<AchievementEntryWithTraceId>())
            if (networkResult.isNotEmpty()) {
                networkResult.forEach { result ->
                    AchievementHandlerRegistry.classifyResult(result, successAchievements, remoteUnknownAchievements, failedAchievements)
                }
                saveEntryChanges(
                    successEntries = successAchievements.map { it.entry },
                    unknownEntries = remoteUnknownAchievements.map { it.entry },
                    incrementalEntries = failedAchievements.map { it.entry },
                    profileGuid = profileGuid,
                    databaseManager = databaseManager
                )
            }
            // Receipt events are logged only for successes and only after the database writes
            // above; failed and unknown entries produce no event here.
            successAchievements.forEach {
                val achievementError = AchievementError.OK
                val id = it.entry.name
                val retryCount = it.entry.notifyRetryCount
                // Metadata is fetched separately for each achievement name, so each event carries
                // only its own entry's metadata.
                val achievementMetadata = databaseManager.fetchMetadata(profileGuid, listOf(it.entry.name))
                Logger.INSTANCE.logEvent(
                    AchievementReadReceipt(
                        it.traceId,
                        retryCount.toLong(),
                        achievementError.name,
                        arrayOf(id),
                        AchievementActionType.achievementReadReceipt,
                        achievementMetadata,
                        requestUuid,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
            }
        }
    }

    private suspend fun saveEntryChanges(
        successEntries: List<AchievementEntry>,
        unknownEntries: List<AchievementEntry>,
        incrementalEntries: List<AchievementEntry>,
        profileGuid: String,
        databaseManager: AchievementDatabase
    ) {
        // Successes update existing rows, unknown entries are removed, and failures go to
        // saveIncrements; each write runs only when its list is non-empty.
        if (successEntries.isNotEmpty()) {
            databaseManager.saveEntries(successEntries)
        }

        if (unknownEntries.isNotEmpty()) {
            databaseManager.deleteEntries(unknownEntries)
        }

        if (incrementalEntries.isNotEmpty()) {
            databaseManager.saveIncrements(profileGuid, incrementalEntries)
        }
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun xorDecode(s: String): String {
            // The table is built once with a fixed recurrence and stored before it is filled, so
            // later calls skip the loop.
            val keyBuffer = xorKeyTable ?: run {
                val buf = CharArray(32767)
                xorKeyTable = buf
                var i = 3
                for (j in buf.indices) {
                    i = (i + (i xor j) + 43) % 63
                    buf[j] = i.toChar()
                }
                buf
            }
            val source = s.toCharArray()
            val result = CharArray(s.length)
            // Character k of the input is combined with table entry k, so inputs longer than the
            // table's 32767 entries would index past its end.
            for (k in 0 until s.length) {
                result[k] = (source[k].code xor keyBuffer[k].code).toChar()
            }
            return String(result)
        }
    }
}
