/*
 * Fetches the summary of a named leaderboard's current occurrence and turns it into a
 * LeaderboardInfoResult. fetchInfo runs a LeaderboardInfoQuery through the user agent's GraphQL
 * repository and picks a status from the response's typename. A leaderboard type with a player
 * count gives OK, the not-found error type gives ERROR_UNKNOWN_LEADERBOARD, and anything else
 * gives ERROR_UNKNOWN. Every result carries the trace id read from the response.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.games.leaderboards.internal.LeaderboardInfo

class LeaderboardInfoFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {

    suspend fun fetchInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)

        val operation = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)

        val leaderboard = operation.dataAssertNoErrors.ngpLeaderboard
        val traceId = ResponseUtils.extractTraceId(operation)
        val leaderboardType = leaderboard?.typename
        val totalCount = leaderboard?.onNGPLeaderboard?.totalPlayerEntries

        // Only the typename mapping is inside this try, so anything thrown by the query call or
        // dataAssertNoErrors above reaches the caller. An ApolloException raised here becomes
        // ERROR_INTERNAL.
        return try {
            when (leaderboardType) {
                LeaderboardType.type.name -> {
                    // A non-null count means leaderboard and onNGPLeaderboard are non-null, so the
                    // !! on those below cannot throw.
                    if (totalCount != null) {

                        // For example, a totalPlayerEntries of 42 gives a rosterCount of 42. Both
                        // dates stay null when recurringState or its entries are absent; otherwise
                        // they hold the toString form of the returned values.
                        val leaderboardInfo = LeaderboardInfo(
                            leaderboardId = leaderboard!!.onNGPLeaderboard!!.name,
                            rosterCount = leaderboard.onNGPLeaderboard!!.totalPlayerEntries!!,
                            nextStartDate = leaderboard.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                            currentStartDate = leaderboard.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.startDate?.toString()
                        )

                        Leaderboards.LeaderboardInfoResult(
                            leaderboardInfo,
                            LeaderboardStatus.OK,
                            traceId
                        )
                    } else {
                        // A leaderboard of the right type but with no player count is reported as
                        // ERROR_UNKNOWN, with no info.
                        Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                    }
                }
                NGPLeaderboardNotFoundErrorType.type.name -> {
                    Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, traceId)
                }
                else -> {
                    // A null ngpLeaderboard also lands here, because its typename is then null and
                    // that null is what gets logged.
                    Log.error(TAG, "Unknown typename: $leaderboardType")
                    Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                }
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL, traceId)
        }
    }

    private companion object {
        private const val TAG = "nf_leaderboard_RequestLeaderboardInfo"
    }
}
