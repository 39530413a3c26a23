/*
 * Turns parsed GraphQL leaderboard responses into LeaderboardResult values and LeaderboardStatus
 * codes. The public fetch methods pass through withErrorHandling, which dispatches on the
 * leaderboard's typename and runs a builder lambda only for a leaderboard. That builder maps the
 * entries connection into cursors, page flags and entries, optionally after a second,
 * player-centric typename check. toLong turns raw stat values into Long, and toErrorStatus maps a
 * thrown error to a network or internal status.
 */
package com.netflix.nfgsdk.internal.leaderboard.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntryEdgeFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNonRecurringErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardVersionNotFoundError
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResult
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResultData

object LeaderboardResultMapper {

    /**
     * Reads only the first vararg element, so toLong(x) converts x itself; with no arguments
     * first() throws NoSuchElementException. Any Number is narrowed by Number.toLong, so 12.9
     * gives 12, while a null or non-number throws a plain Exception.
     */
    fun toLong(vararg any: Any?): Long {
        val numberScore = any.first()
        if (numberScore !is Number) {
            throw Exception("not a number")
        }

        return numberScore.toLong()
    }

    /**
     * Entries are mapped only when the leaderboard typename matches LeaderboardType; otherwise the
     * typename alone sets the status.
     */
    fun fetchResult(
        typename: String?,
        leaderboardEntries: LeaderboardEntries?,
        traceId: String?
    ): LeaderboardResult {
        return withErrorHandling(typename, traceId) {
            toResultFromEntries(leaderboardEntries, traceId)
        }
    }

    /**
     * Adds a second check: once the leaderboard typename passes, playerCentricTypeName decides
     * between mapped entries and an entry-level error status.
     */
    fun fetchResultByPlayer(
        typename: String?,
        playerCentricTypeName: String?,
        leaderboardEntries: LeaderboardEntries?,
        traceId: String?
    ): LeaderboardResult {
        return withErrorHandling(typename, traceId) {
            toResultByTypename(playerCentricTypeName, leaderboardEntries, traceId)
        }
    }

    private fun toResultFromEntries(leaderboardEntries: LeaderboardEntries?, traceId: String?): LeaderboardResult =
        toLeaderboardResult(leaderboardEntries, traceId)
    
    private fun toResultByTypename(
        typename: String?,
        leaderboardEntries: LeaderboardEntries?,
        traceId: String?
    ): LeaderboardResult {
        // playerCentricTypeName is matched against generated type names; an entries connection
        // maps the page, and each known error type maps to its own status with null data.
        return when (typename) {
            LeaderboardEntriesConnectionType.type.name -> {
                toLeaderboardResult(leaderboardEntries, traceId)
            }
            LeaderboardEntryNotFoundErrorType.type.name -> {
                LeaderboardResult(status = LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, traceId = traceId, data = null)
            }
            NGPLeaderboardNonRecurringErrorType.type.name -> {
                LeaderboardResult(status = LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, traceId = traceId, data = null)
            }
            NGPLeaderboardVersionNotFoundError.type.name -> {
                LeaderboardResult(status = LeaderboardStatus.ERROR_VERSION_NOT_FOUND, traceId = traceId, data = null)
            }
            else -> {
                Log.error("nf_leaderboard_utils", "Unknown typename: $typename")
                // This branch returns a null traceId, unlike the other statuses built here.
                LeaderboardResult(status = LeaderboardStatus.ERROR_UNKNOWN, traceId = null, data = null)
            }
        }
    }

    private fun toLeaderboardResult(leaderboardEntries: LeaderboardEntries?, traceId: String?) : LeaderboardResult {
        // pageInfo sits inside a nested fragment; if any level is missing, both cursors are null
        // and both page flags are false.
        val pageInfo = leaderboardEntries?.pageInfo?.pageInfo

        return LeaderboardResult(
            status = LeaderboardStatus.OK,
            traceId = traceId,
            data = LeaderboardResultData(
                startCursor = pageInfo?.startCursor,
                endCursor = pageInfo?.endCursor,
                hasNextPage = pageInfo?.hasNextPage ?: false,
                hasPreviousPage = pageInfo?.hasPreviousPage ?: false,
                entries = toEntries(leaderboardEntries?.edges)
            )
        )
    }
    
    /**
     * The builder is a lambda, so entries are mapped only in the LeaderboardType branch; the error
     * branches never call it.
     */
    private fun dispatchByTypename(
        leaderboardTypename: String?,
        traceId: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ) : LeaderboardResult {
        return when (leaderboardTypename) {
            LeaderboardType.type.name -> leaderboardEntriesBuilder()
            NGPLeaderboardNotFoundErrorType.type.name -> {
                LeaderboardResult(status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, traceId = traceId, data = null)
            }
            else -> {
                Log.error("nf_leaderboard_utils", "Unknown typename: $leaderboardTypename")
                LeaderboardResult(status = LeaderboardStatus.ERROR_UNKNOWN, traceId = traceId, data = null)
            }
        }
    }

    /**
     * Logs every throwable with the same ApolloException message. Only ApolloNetworkException maps
     * to ERROR_NETWORK; anything else, including other Apollo errors, maps to ERROR_INTERNAL.
     */
    fun toErrorStatus(exception: Throwable): LeaderboardStatus {
        Log.error("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
        return if (exception is ApolloNetworkException) {
            LeaderboardStatus.ERROR_NETWORK
        } else {
            LeaderboardStatus.ERROR_INTERNAL
        }
    }

    /**
     * Only ApolloException is caught, so the Exception that toLong throws for a non-number stat
     * passes through to the caller.
     */
    private fun withErrorHandling(
        leaderboardTypename: String?,
        traceId: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ) : LeaderboardResult {
        return try {
            val result = dispatchByTypename(leaderboardTypename, traceId, leaderboardEntriesBuilder)
            Log.debug("nf_leaderboard_utils", "result $result")
            result
        } catch (e: ApolloException) {
            Log.error("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
            LeaderboardResult(status = LeaderboardStatus.ERROR_INTERNAL, traceId = traceId, data = null)
        }
    }

    private fun toEntries(edges: List<EntryEdgeFragment>?) : List<LeaderboardEntry> {
        // A null edge list gives an empty list. Edges whose node is not an entry are dropped by
        // mapNotNull, so three edges with one non-entry node give two entries, in edge order.
        return edges?.mapNotNull { edge ->
            val node = edge.node

            if (node.__typename == LeaderboardEntryType.type.name) {
                val entry = node.leaderboardEntry

                LeaderboardEntry(
                    entry.position,
                    entry.rank,
                    toLong(entry.statValue),
                    entry.player.publicUser.id,
                    entry.player.publicUser.publicIdentity?.handle?.fullHandle
                )
            } else {
                null
            }
        } ?: emptyList()
    }
}
