/*
 * Runs one leaderboard-info request in the same validate, fetch and deliver shape as the entry
 * fetch, with every outcome routed through deliver() and LeaderboardInfoRequest. Here the trace id
 * comes from the result itself, so paths that have no result report none.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.logError
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.validateRequest
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardPrevOccurrenceInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardResultMapper
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches a leaderboard's info (CURRENT: the running occurrence, else the previous one) and
 * delivers it to [callback].
 */
internal class LeaderboardInfoFetch(
    private val client: LeaderboardClient,
    private val leaderboardName: String,
    private val requestUuid: String,
    private val requestType: LeaderboardService,
    private val callback: Leaderboards.LeaderboardInfoCallback,
    private val option: LeaderboardOption
) {
    suspend fun run() {
        try {
            val status = validateRequest(client, leaderboardName)
            // A non-OK validation status is delivered directly, with no info and no network call.
            if (status != LeaderboardStatus.OK) return deliver(status, null)

            // CURRENT picks LeaderboardInfoFetcher; any other option asks for the previous
            // occurrence's info.
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardInfoFetcher(requestUuid, leaderboardName, client.userAgent).fetchInfo()
            } else {
                LeaderboardPrevOccurrenceInfoFetcher(requestUuid, leaderboardName, client.userAgent)
                    .fetchPrevOccurrenceInfo()
            }
            // result.status need not be OK; it is what the callback receives, along with the
            // result's info and trace id.
            deliver(result.status, result)
        } catch (e: Exception) {
            // The exception's status is logged under the request type and leaderboard name before
            // it is delivered without a result.
            val status = LeaderboardResultMapper.toErrorStatus(e)
            logError(client, requestUuid, status, "$requestType $leaderboardName", e)
            deliver(status, null)
        }
    }

    /**
     * result?.traceId and result?.info both become null when result is null, as on the validation
     * and exception paths. NonCancellable lets the report finish after a cancellation.
     */
    private suspend fun deliver(status: LeaderboardStatus, result: Leaderboards.LeaderboardInfoResult?) =
        withContext(NonCancellable) {
            LeaderboardInfoRequest(
                client, requestUuid, result?.traceId, requestType, leaderboardName, status, callback, result?.info
            )
        }
}
