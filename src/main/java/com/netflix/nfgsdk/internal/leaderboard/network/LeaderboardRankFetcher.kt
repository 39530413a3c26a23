/*
 * Fetches the top entries of a named leaderboard, up to count, with a single GraphQL RankQuery
 * tagged with the request UUID. The leaderboard fragment's type name, its topEntries list and the
 * response trace id go to LeaderboardResultMapper. The mapper's data, status and trace id are
 * copied into a Leaderboards result.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RankQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId

internal class LeaderboardRankFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val count: Int,
    private val userAgent: UserAgent,
) {
    suspend fun fetchRank(): Leaderboards.LeaderboardEntriesResult {
        val query = RankQuery(leaderboardName, count)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        // Unlike the paged fetchers, this reads topEntries, so no cursor or direction is involved.
        val ngpLeaderboardFragment = response.dataAssertNoErrors.ngpLeaderboard
        val result = LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.topEntries?.leaderboardEntries,
            response.extractTraceId()
        )
        return Leaderboards.LeaderboardEntriesResult(result.data, result.status, result.traceId)
    }
}
