/*
 * Fetches the player-centred entries of a named leaderboard. fetchEntries builds a
 * LeaderboardPlayerCenteredEntriesQuery from the name and limit, runs it through the user agent's
 * GraphQL repository tagged with requestUuid, and passes the response's type names, entries and
 * trace id to LeaderboardResultMapper. The mapper's data, status and trace id then go into a
 * LeaderboardEntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class LeaderboardEntriesFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val limit: Int,
    private val userAgent: UserAgent,
) {

    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = LeaderboardPlayerCenteredEntriesQuery(leaderboardName, limit)

        val operation = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)

        // Every field is read through safe calls, so a missing ngpLeaderboard or onNGPLeaderboard
        // reaches the mapper as nulls rather than throwing here.
        return LeaderboardResultMapper.fetchResultByPlayer(
            typename = operation.dataAssertNoErrors.ngpLeaderboard?.__typename,
            playerCentricTypeName = operation.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            leaderboardEntries = operation.dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries,
            traceId = ResponseUtils.extractTraceId(operation)
        ).let { Leaderboards.LeaderboardEntriesResult(it.data, it.status, it.traceId) }
    }
}
