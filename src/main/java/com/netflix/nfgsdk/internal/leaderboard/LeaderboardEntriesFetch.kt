/*
 * Runs one cursor-based leaderboard page request as a suspend call. It checks the request with
 * validateRequest, picks one of two network fetchers by option, then logs a completion event and
 * hands the page to the callback. A non-OK validation status, or any Exception thrown along the
 * way, is passed with the callback to the companion's fetchEntries instead. Constructor values are
 * only read, so an instance keeps no mutable state between calls.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.fetchEntries
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.logError
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.validateRequest
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardResultMapper
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardEntriesFetcher2
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardEntriesFetcherAlt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches a page of leaderboard entries starting at [cursor] in [direction]
 * and delivers the result to [callback].
 */
internal class LeaderboardEntriesFetch(
    private val repository: LeaderboardClient,
    private val leaderboardName: String,
    private val gameId: String,
    private val requestType: LeaderboardService,
    private val callback: Leaderboards.LeaderboardEntriesCallback,
    private val option: LeaderboardOption,
    private val cursor: String,
    private val limit: Int,
    private val direction: FetchDirection,
) {
    /**
     * The fetchers are called in the caller's coroutine context, while callback delivery is
     * switched to the main dispatcher further down.
     */
    suspend fun run() {
        try {
            // Pre-emptive check for failure before any network request is attempted.
            val status: LeaderboardStatus =
                validateRequest(repository, leaderboardName)
            if (status != LeaderboardStatus.OK)
                // Returns early so that no fetcher is built; run returns Unit, so this returns
                // whatever fetchEntries returns.
                return fetchEntries(repository, gameId, requestType, leaderboardName, callback, status)

            // Only CURRENT selects LeaderboardEntriesFetcher2, and every other option falls to
            // LeaderboardEntriesFetcherAlt. Both get the same cursor, limit, direction and user
            // agent, and both results must expose traceId, status and page.
            val result = if (option == LeaderboardOption.CURRENT) {
                val fetcher = LeaderboardEntriesFetcher2(
                    gameId,
                    leaderboardName,
                    cursor,
                    limit,
                    direction,
                    repository.userAgent
                )
                fetcher.fetchEntries()
            } else {
                val fetcher = LeaderboardEntriesFetcherAlt(
                    gameId,
                    leaderboardName,
                    cursor,
                    limit,
                    direction,
                    repository.userAgent
                )
                fetcher.fetchEntries()
            }

            // NonCancellable lets the event logging and callback delivery finish even if the
            // calling coroutine is cancelled after the result has arrived, so a fetched result is
            // not silently dropped.
            withContext(NonCancellable) {
                LeaderboardEventCompleted(
                    result.traceId,
                    gameId,
                    leaderboardName,
                    requestType,
                    result.status.name,
                    repository.leaderboardCl.session.sessionId()
                ).apply(Logger::logEvent)

                // The page, status and traceId reach the callback unchanged from the fetcher
                // result.
                withContext(Dispatchers.Main) {
                    callback.onResult(
                        Leaderboards.LeaderboardEntriesResult(
                            result.page,
                            result.status,
                            result.traceId
                        )
                    )
                }
            }

        } catch (e: Exception) {
            // Report the unexpected error, then deliver the mapped failure status to the callback
            val status = LeaderboardResultMapper.toErrorStatus(e)
            // This one catch covers validation, both fetchers and the delivery block. The label
            // joins request type and leaderboard name with a space; for a name of weekly it ends
            // in " weekly".
            logError(repository, gameId, status, "$requestType $leaderboardName", e)
            fetchEntries(repository, gameId, requestType, leaderboardName, callback, status)
        }
    }
}
