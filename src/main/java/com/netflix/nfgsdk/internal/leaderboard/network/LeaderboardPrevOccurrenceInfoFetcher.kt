/*
 * Fetches the summary of a named leaderboard's previous occurrence, using the same mapping as the
 * current-occurrence info fetch. It reads the leaderboard and details fields of a
 * LeaderboardInfoPrevOccurrenceQuery response instead. fetchPrevOccurrenceInfo sends the query
 * with requestUuid through the user agent's GraphQL repository. It then maps the typename to OK
 * with a LeaderboardInfo, to ERROR_UNKNOWN_LEADERBOARD, or to ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.games.leaderboards.internal.LeaderboardInfo

class LeaderboardPrevOccurrenceInfoFetcher(
    private val requestUuid: String,
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {

    suspend fun fetchPrevOccurrenceInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoPrevOccurrenceQuery(leaderboardName)

        val operation = userAgent.graphQLRepository.query(query, requestUuid = requestUuid)

        val leaderboard = operation.dataAssertNoErrors.leaderboard
        val traceId = ResponseUtils.extractTraceId(operation)
        val leaderboardType = leaderboard?.typename
        val totalCount = leaderboard?.details?.totalPlayerEntries

        // The try wraps only the typename mapping, so failures from the query or from
        // dataAssertNoErrors propagate to the caller.
        return try {
            when (leaderboardType) {
                LeaderboardType.type.name -> {
                    // totalCount can only be non-null when leaderboard and details are both
                    // present, which is what lets the !! calls below pass.
                    if (totalCount != null) {

                        // name becomes leaderboardId and totalPlayerEntries becomes rosterCount;
                        // for example, 7 entries give a rosterCount of 7. The start dates stay
                        // null unless the recurring state and its entries are present.
                        val leaderboardInfo = LeaderboardInfo(
                            leaderboardId = leaderboard!!.details!!.name,
                            rosterCount = leaderboard.details!!.totalPlayerEntries!!,
                            nextStartDate = leaderboard.details!!.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                            currentStartDate = leaderboard.details!!.recurringState?.recurringStateEntries?.startDate?.toString()
                        )

                        Leaderboards.LeaderboardInfoResult(
                            leaderboardInfo,
                            LeaderboardStatus.OK,
                            traceId
                        )
                    } else {
                        Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                    }
                }
                NGPLeaderboardNotFoundErrorType.type.name -> {
                    Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, traceId)
                }
                else -> {
                    // A null leaderboard also arrives here, with a null typename.
                    Log.error(TAG, "Unknown typename: $leaderboardType")
                    Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                }
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            // Unlike every other result in this method, this ERROR_INTERNAL result gets a null
            // trace id, even though traceId was already read.
            Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }

    private companion object {
        private const val TAG = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"
    }
}
