/*
 * Queries the previous occurrence of a named leaderboard for the current player's entry there and
 * maps the answer to a LeaderboardEntryResult, using the same two-level typename checks and
 * statuses as the current-entry fetch. The outer check tells a leaderboard from a not-found error;
 * the inner one tells the player's entry from an entry-not-found error. The trace id from the
 * response goes into every result.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.impl.extractTraceId
import com.netflix.games.leaderboards.internal.LeaderboardEntry

internal class LeaderboardEntryFetcher(val requestUuid: String, val leaderboardName: String, val userAgent: UserAgent) {
    /**
     * Each call sends a new query carrying the requestUuid given to the constructor.
     */
    suspend fun fetch():
            Leaderboards.LeaderboardEntryResult {
        val currentPlayerEntryPrevQuery = LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName)
        val response =
            userAgent.graphQLRepository
                .query(currentPlayerEntryPrevQuery, requestUuid = requestUuid)
        // Kept outside the try, so an exception from dataAssertNoErrors is not turned into a
        // status here and propagates to the caller.
        val result = response.dataAssertNoErrors
        // Only previousOccurrence is read; when it is null the else branch below returns
        // ERROR_UNKNOWN.
        val currentPlayerEntryResult = result.previousOccurrence
        val traceId = response.extractTraceId()
        return try {
            when (currentPlayerEntryResult?.__typename) {
                LeaderboardType.type.name -> {
                    val leaderboard = currentPlayerEntryResult?.onNGPLeaderboard
                    val currentPlayerEntry = leaderboard?.currentPlayerEntry
                    val typename = currentPlayerEntry?.__typename
                    val leaderboardEntry = currentPlayerEntry?.leaderboardEntry
                    when (typename) {
                        LeaderboardEntryType.type.name -> {
                            // An entry typename with no leaderboardEntry data yields
                            // ERROR_UNKNOWN, not OK.
                            if (leaderboardEntry != null) {
                                // Position and rank are copied as given; the stat value must be a
                                // Number, or LeaderboardResultMapper.toLong throws an Exception
                                // that the ApolloException catch does not handle.
                                Leaderboards.LeaderboardEntryResult(
                                    LeaderboardEntry(
                                        leaderboardEntry.position,
                                        leaderboardEntry.rank,
                                        LeaderboardResultMapper.toLong(leaderboardEntry.statValue),
                                        leaderboardEntry.player.publicUser.id,
                                        leaderboardEntry.player.publicUser.publicIdentity?.handle?.fullHandle
                                    ), LeaderboardStatus.OK, traceId
                                )
                            } else {
                                Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                            }
                        }
                        LeaderboardEntryNotFoundErrorType.type.name -> {
                            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, traceId)
                        }
                        else -> {
                            // Log tag and messages match the current-entry fetcher, so log lines
                            // alone do not show which query produced them.
                            Log.error("nf_leaderboard_RequestCurrentPlayerEntry", "Unknown typename: $typename")
                            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                        }
                    }
                }
                // A previous occurrence that resolves to a not-found leaderboard maps to
                // ERROR_UNKNOWN_LEADERBOARD.
                NGPLeaderboardNotFoundErrorType.type.name -> {
                    Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, traceId)
                }
                else -> {
                    Log.error("nf_leaderboard_RequestCurrentPlayerEntry", "Unknown typename: ${currentPlayerEntryResult?.__typename}")
                    Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, traceId)
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised during mapping becomes ERROR_INTERNAL with the response's
            // trace id.
            Log.error("nf_leaderboard_RequestCurrentPlayerEntry" , "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL, traceId)
        }
    }
}
