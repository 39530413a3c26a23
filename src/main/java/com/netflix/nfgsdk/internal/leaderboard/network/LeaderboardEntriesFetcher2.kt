/*
 * Loads one page of leaderboard entries next to a cursor, in the direction set at construction.
 * fetchEntries picks one of two GraphQL queries and sends it through the user agent's graphQL
 * repository, tagged with the request UUID. It then hands the fragment's type name, the
 * moreEntries list and the response trace id to LeaderboardResultMapper. The mapped data, status
 * and trace id are copied into the public Leaderboards result type.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.EntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResult

internal class LeaderboardEntriesFetcher2(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val cursor: String,
    private val limit: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        // Only FetchDirection.AFTER takes the forward query; every other direction value falls
        // through to the backward one.
        val result = if (direction == FetchDirection.AFTER) {
            fetchEntriesAfter()
        } else {
            fetchEntriesBefore()
        }
        return Leaderboards.LeaderboardEntriesResult(result.data, result.status, result.traceId)
    }

    private suspend fun fetchEntriesBefore(): LeaderboardResult {
        val query = LeaderboardMoreEntriesBackwardQuery(leaderboardName, limit, cursor)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        // The safe calls below pass null entries to the mapper when the fragment, its
        // NGPLeaderboard branch or moreEntries is absent, rather than failing at this point.
        val ngpLeaderboardFragment = response.dataAssertNoErrors.ngpLeaderboard
        return LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            response.extractTraceId()
        )
    }

    private suspend fun fetchEntriesAfter(): LeaderboardResult {
        val query = EntriesAfterQuery(leaderboardName, limit, cursor)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        val ngpLeaderboardFragment = response.dataAssertNoErrors.ngpLeaderboard
        return LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            response.extractTraceId()
        )
    }
}
