/*
 * Fetches player-centred entries from a leaderboard's previous occurrence. fetchRankedEntries
 * sends a LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery through the user agent's GraphQL
 * repository and hands the leaderboardPreviousOccurrence type names, entries and trace id to
 * LeaderboardResultMapper. The companion holds a shared, lazily built character table and a
 * transform that XORs each character with the table entry at the same index.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class LeaderboardRankedEntriesFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val limit: Int,
    private val userAgent: UserAgent,
) {

    suspend fun fetchRankedEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName, limit)

        val operation = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)

        return LeaderboardResultMapper.fetchResultByPlayer(
            typename = operation.dataAssertNoErrors.leaderboardPreviousOccurrence?.__typename,
            playerCentricTypeName = operation.dataAssertNoErrors.leaderboardPreviousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            leaderboardEntries = operation.dataAssertNoErrors.leaderboardPreviousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries,
            traceId = ResponseUtils.extractTraceId(operation)
        ).let { Leaderboards.LeaderboardEntriesResult(it.data, it.status, it.traceId) }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // XOR-decodes text against a lazily generated key table
        @JvmStatic
        fun decodeText(text: String): String {
            // The table is built once from a fixed seed, so its entries do not depend on the
            // input. Each entry lies in 0..62 because of the % 63, so only a character's low six
            // bits change, and text longer than 32767 characters would index past the table's end.
            if (decodeTable == null) {
                var m = 3
                decodeTable = CharArray(Short.MAX_VALUE.toInt()) { k ->
                    m = (m + m.xor(k) + 24) % 63
                    m.toChar()
                }
            }

            val decoded = CharArray(text.length) { 0.toChar() }

            // Applying the transform twice returns the original text, because XOR with the same
            // entry undoes itself.
            text.toCharArray().forEachIndexed { n, c ->
                decoded[n] = (c.code xor decodeTable!![n].code).toChar()
            }

            return String(decoded)
        }
    }
}
