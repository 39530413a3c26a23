/*
 * Loads one page of leaderboard entries around a cursor through a second pair of GraphQL queries,
 * choosing forward or backward from the direction set at construction. Each path sends its query
 * with the request UUID and reads moreEntries from the returned leaderboard fragment.
 * LeaderboardResultMapper then builds the data, status and trace id, which fetchEntries repackages
 * as a Leaderboards result.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AltAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.AltBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResult

internal class LeaderboardEntriesFetcherAlt(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val cursor: String,
    private val limit: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val result = if (direction == FetchDirection.AFTER) {
            fetchEntriesAfter()
        } else {
            fetchEntriesBefore()
        }
        return Leaderboards.LeaderboardEntriesResult(result.data, result.status, result.traceId)
    }

    private suspend fun fetchEntriesBefore(): LeaderboardResult {
        val query = AltBeforeQuery(leaderboardName, limit, cursor)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        // The backward path reads ngpLeaderboardPreviousOccurrence, while the forward path reads
        // previousOccurrence, so each query's response shape has to keep its own field name.
        val ngpLeaderboardFragment = response.dataAssertNoErrors.ngpLeaderboardPreviousOccurrence
        return LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            response.extractTraceId()
        )
    }

    private suspend fun fetchEntriesAfter(): LeaderboardResult {
        val query = AltAfterQuery(leaderboardName, limit, cursor)
        val response = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)
        // A null fragment or missing moreEntries reaches the mapper as a null type name or null
        // entries, and the trace id is still taken from the response.
        val ngpLeaderboardFragment = response.dataAssertNoErrors.previousOccurrence
        return LeaderboardResultMapper.fetchResult(
            ngpLeaderboardFragment?.__typename,
            ngpLeaderboardFragment?.onNGPLeaderboard?.moreEntries?.leaderboardEntries,
            response.extractTraceId()
        )
    }
}
