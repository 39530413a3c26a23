/*
 * Fetches up to count top entries for a named leaderboard with UserRankQuery, reading them from
 * the previousOccurrence field of the response instead of ngpLeaderboard. The type name, entry
 * list and response trace id pass through LeaderboardResultMapper and come back as a Leaderboards
 * entries result.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.UserRankQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId

internal class LeaderboardUserRankFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val count: Int,
    private val userAgent: UserAgent,
) {
    suspend fun fetchUserRank(): Leaderboards.LeaderboardEntriesResult {
        val query = UserRankQuery(leaderboardName, count)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        val ngpLeaderboardFragment = response.dataAssertNoErrors.previousOccurrence
        // Any null along the fragment chain reaches the mapper as a null value, and whatever
        // status the mapper gives for it is returned unchanged.
        val result = LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.topEntries?.leaderboardEntries,
            response.extractTraceId()
        )
        return Leaderboards.LeaderboardEntriesResult(result.data, result.status, result.traceId)
    }
}
