/*
 * Runs a leaderboard request that takes only a limit, with no cursor or direction, along the same
 * validate, fetch, log and deliver path as LeaderboardEntriesFetch. CURRENT uses
 * LeaderboardRankFetcher.fetchRank, and any other option uses
 * LeaderboardUserRankFetcher.fetchUserRank. Validation failures and thrown Exceptions go to the
 * companion's fetchEntries along with a status. The companion also holds a char table that is
 * built lazily and shared by every decodeString call, and decodeString XORs each input char with
 * the table entry at the same index.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.fetchEntries
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.logError
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient.Companion.validateRequest
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardResultMapper
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardRankFetcher
import com.netflix.nfgsdk.internal.leaderboard.network.LeaderboardUserRankFetcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches up to [limit] leaderboard entries without a cursor
 * and delivers the result to [callback].
 */
internal class LeaderboardEntriesFetchDefault(
    private val repository: LeaderboardClient,
    private val leaderboardName: String,
    private val gameId: String,
    private val requestType: LeaderboardService,
    private val callback: Leaderboards.LeaderboardEntriesCallback,
    private val option: LeaderboardOption,
    private val limit: Int,
) {
    suspend fun run() {
        try {
            // Pre-emptive check for failure before any network request is attempted.
            val status: LeaderboardStatus =
                validateRequest(repository, leaderboardName)
            if (status != LeaderboardStatus.OK)
                // Skips building any fetcher; the status comes from validateRequest, not from the
                // network.
                return fetchEntries(repository, gameId, requestType, leaderboardName, callback, status)

            // Both fetcher results must expose traceId, status and page, because the code after
            // this branch reads those fields without knowing which fetcher ran.
            val result = if (option == LeaderboardOption.CURRENT) {
                val fetcher = LeaderboardRankFetcher(
                    gameId,
                    leaderboardName,
                    limit,
                    repository.userAgent
                )
                fetcher.fetchRank()
            } else {
                val fetcher = LeaderboardUserRankFetcher(
                    gameId,
                    leaderboardName,
                    limit,
                    repository.userAgent
                )
                fetcher.fetchUserRank()
            }

            // NonCancellable keeps a late cancellation from skipping the completion event or the
            // callback once a result exists.
            withContext(NonCancellable) {
                LeaderboardEventCompleted(
                    result.traceId,
                    gameId,
                    leaderboardName,
                    requestType,
                    result.status.name,
                    repository.leaderboardCl.session.sessionId()
                ).apply(Logger::logEvent)

                // The callback always runs on the main dispatcher, whichever fetcher produced the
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
            // The exception is mapped to a status first, so the logged status and the one passed
            // to fetchEntries are the same value.
            logError(repository, gameId, status, "$requestType $leaderboardName", e)
            fetchEntries(repository, gameId, requestType, leaderboardName, callback, status)
        }
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        /**
         * Decodes a string by applying a XOR operation with a character table
         *
         * @param key The encrypted String
         * @return The original decoded String
         */
        @JvmStatic
        fun decodeString(key: String): String {
            // The table is built only once. Each entry depends on the previous entry and its
            // index, so entries have to be generated in order starting from index 0.
            if (xorKeyTable == null) {
                // The table length caps the input length: a key longer than 32767 chars would
                // index past the table's end and throw.
                val maxLength = 32767
                xorKeyTable = CharArray(maxLength)
                val xorOffset = 90
                val numericValuesCount = 63
                var lastKeyValue = 3
                var i = 0
                while (i < maxLength) {
                    // The running value starts non-negative and is reduced modulo 63, so every
                    // stored entry lies in 0..62 and the sum cannot overflow an Int.
                    lastKeyValue = (lastKeyValue + (lastKeyValue xor i) + xorOffset) % numericValuesCount
                    xorKeyTable!![i] = lastKeyValue.toChar()
                    i++
                }
            }

            // The buffer starts as zero chars, so adding to it in the loop stores exactly the XOR
            // result.
            val buffer = CharArray(key.length)
            val value = key.toCharArray()

            for (j in key.indices)
                // Because entries are below 64, only the low six bits of a char can change; for
                // example, code 65 XOR an entry of 1 gives 64. Running decodeString on its own
                // output gives back the original input.
                buffer[j] = (buffer[j].code + (value[j].code xor xorKeyTable!![j].code)).toChar()

            // The returned string always has the same length as key.
            return String(buffer)
        }
    }
}
