/*
 * Runs one current-player entry request: validation, then a fetcher chosen by option, then
 * delivery. All three outcomes go through the private deliver(), which hands status, trace id and
 * entry to LeaderboardEntryRequest inside NonCancellable.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.logError
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.validateRequest
import com.netflix.nfgsdk.internal.leaderboard.network.CurrentPlayerEntryFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardEntryFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardResultMapper
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches the current player's entry (CURRENT: the running occurrence, else the previous one) and
 * delivers it to [callback], like LeaderboardEntriesFetchDefault does for pages.
 */
internal class CurrentPlayerEntryFetch(
    private val client: LeaderboardClient,
    private val leaderboardName: String,
    private val requestUuid: String,
    private val requestType: LeaderboardService,
    private val callback: Leaderboards.LeaderboardEntryCallback,
    private val option: LeaderboardOption
) {
    suspend fun run() {
        try {
            val status = validateRequest(client, leaderboardName)
            // An invalid request is answered with its status, no trace id and no entry, without
            // any network call.
            if (status != LeaderboardStatus.OK) return deliver(status, null, null)

            // CURRENT uses CurrentPlayerEntryFetcher; any other option falls to
            // LeaderboardEntryFetcher.
            val result = if (option == LeaderboardOption.CURRENT) {
                CurrentPlayerEntryFetcher(requestUuid, leaderboardName, client.userAgent).fetch()
            } else {
                LeaderboardEntryFetcher(requestUuid, leaderboardName, client.userAgent).fetch()
            }
            // The fetcher's status is passed on as is, so a non-OK fetch still reaches the
            // callback together with its trace id.
            deliver(result.status, result.traceId, result)
        } catch (e: Exception) {
            // Exceptions are mapped to a status and logged; no trace id is available here, so the
            // callback receives null for it.
            val status = LeaderboardResultMapper.toErrorStatus(e)
            logError(client, requestUuid, status, "$requestType $leaderboardName", e)
            deliver(status, null, null)
        }
    }

    /**
     * NonCancellable keeps the report and callback running even when the surrounding coroutine has
     * been cancelled. result is null on the validation and exception paths, and only its entry is
     * forwarded.
     */
    private suspend fun deliver(
        status: LeaderboardStatus,
        traceId: String?,
        result: Leaderboards.LeaderboardEntryResult?
    ) = withContext(NonCancellable) {
        LeaderboardEntryRequest(
            client, requestUuid, traceId, requestType, leaderboardName, status, callback, result?.entry
        )
    }
}
