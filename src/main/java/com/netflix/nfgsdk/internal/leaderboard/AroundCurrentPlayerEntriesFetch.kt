/*
 * Runs one leaderboard-entries request: it validates through LeaderboardClient, picks a fetcher by
 * option, then reports the page via CompletionReporter. Invalid input and thrown exceptions still
 * end with a status handed to LeaderboardClient.fetchEntries, so each path tries to answer the
 * callback.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.fetchEntries
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.logError
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.validateRequest
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardRankedEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardResultMapper
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches up to [limit] entries centred on the current player (CURRENT: the running occurrence,
 * else the previous one) and delivers the page to [callback].
 */
internal class AroundCurrentPlayerEntriesFetch(
    private val client: LeaderboardClient,
    private val leaderboardName: String,
    private val requestUuid: String,
    private val requestType: LeaderboardService,
    private val callback: Leaderboards.LeaderboardEntriesCallback,
    private val option: LeaderboardOption,
    private val limit: Int
) {
    suspend fun run() {
        try {
            val status = validateRequest(client, leaderboardName)
            // A non-OK validation status skips the network and goes to fetchEntries with no page.
            if (status != LeaderboardStatus.OK) {
                return fetchEntries(client, requestUuid, requestType, leaderboardName, callback, status)
            }

            // Only CURRENT takes the plain entries fetcher; every other option uses the ranked
            // fetcher, and both get the same limit.
            val result = if (option == LeaderboardOption.CURRENT) {
                LeaderboardEntriesFetcher(requestUuid, leaderboardName, limit, client.userAgent).fetchEntries()
            } else {
                LeaderboardRankedEntriesFetcher(requestUuid, leaderboardName, limit, client.userAgent)
                    .fetchRankedEntries()
            }
            // NonCancellable lets the completion event and callback still run if the calling
            // coroutine is cancelled after the fetch has returned.
            withContext(NonCancellable) {
                CompletionReporter(
                    client, requestUuid, result.traceId, requestType, leaderboardName, result.status, callback,
                    result.page
                )
            }
        } catch (e: Exception) {
            // Any exception from validation, fetching or reporting is mapped to an error status,
            // logged with the request type and leaderboard name, and then passed to fetchEntries.
            val status = LeaderboardResultMapper.toErrorStatus(e)
            logError(client, requestUuid, status, "$requestType $leaderboardName", e)
            fetchEntries(client, requestUuid, requestType, leaderboardName, callback, status)
        }
    }
}
