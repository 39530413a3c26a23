/*
 * Sends stat values to the server and reads back one stat's aggregate, turning every outcome into
 * a NetflixResult with a local error code. Both calls fetch the GraphQL repository from the
 * platform's NetworkAgent each time and catch any throwable, so callers never see an exception. A
 * submission is wrapped in a start and an end CL event carrying the stat names.
 */
package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.cl.StatsClEventsProvider
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput
import java.util.UUID

/**
 * Submits the game's stat values in one batch mutation through the platform's GraphQL
 * repository; each value gets its own idempotent key so a retried batch counts once.
 */
internal class StatsService(
    private val clEventsProvider: StatsClEventsProvider,
    @Suppress("unused") appContext: Context,
    private val netflixPlatform: NetflixPlatform
) {
    /**
     * The end event is logged on every path, including a thrown exception; an empty map still
     * sends a mutation with no inputs and succeeds unless the server returns errors.
     */
    suspend fun submitStats(stats: Map<String, Int>): NetflixResult<Unit> {
        val names = stats.keys.toList()
        Logger.logEvent(clEventsProvider.submitStarted(names))
        val result = try {
            // The input order follows the map's iteration order, and the index i below relies on
            // the response listing the values in that same order.
            val inputs = stats.mapTo(ArrayList()) { (name, value) ->
                SubmitStatValueAsIntInput(name, value, UUID.randomUUID().toString())
            }
            val response = repository().mutate(SubmitStatsBatchMutation(inputs))
            val errors = response.errors
            // The values are answered in the order sent; the first one the server refused names the error.
            val refused = response.data?.submitStatValuesAsInts.orEmpty().withIndex().firstNotNullOfOrNull { (i, holder) ->
                val outcome = holder.statOutcome
                when {
                    // getOrNull gives a null message if the response has more entries than were
                    // sent.
                    outcome.unknownStatDefinitionError != null -> Error(UNKNOWN_STAT, inputs.getOrNull(i)?.statDefinitionName)
                    outcome.archivedStatDefinitionError != null -> Error(ARCHIVED_STAT, inputs.getOrNull(i)?.statDefinitionName)
                    else -> null
                }
            }
            when {
                // Top-level GraphQL errors are checked first, so a response with both errors and a
                // refused stat reports NETWORK_ERROR with the first error's message.
                !errors.isNullOrEmpty() -> NetflixResult.withError(Error(NETWORK_ERROR, errors.first().message))
                refused != null -> NetflixResult.withError(refused)
                else -> NetflixResult.withData(Unit)
            }
        } catch (t: Throwable) {
            NetflixResult.withError(Error(NETWORK_ERROR, t.toString()))
        }
        Logger.logEvent(clEventsProvider.submitEnded(names, result.error?.message))
        return result
    }

    /** The profile's aggregated value of [name], as the server folds the submitted values. */
    suspend fun getAggregatedStat(name: String): NetflixResult<Int> =
        try {
            // The checks run in order: a success value wins, then an unknown definition, then no
            // value found; anything else falls back to NETWORK_ERROR, whose message is null when
            // the response has no errors.
            val response = repository().query(GetAggregatedStatValueQuery(name))
            val outcome = response.data?.aggregatedStatValue?.aggregatedStatOutcome
            val success = outcome?.onNGPStat_StatValueSuccess
            when {
                success != null -> NetflixResult.withData(success.aggregatedStatValueAsInt)
                outcome?.onNGPStat_UnknownStatDefinitionError != null -> NetflixResult.withError(Error(UNKNOWN_STAT, name))
                outcome?.onNGPStat_StatValueNotFoundError != null -> NetflixResult.withError(Error(STAT_VALUE_NOT_FOUND, name))
                else -> NetflixResult.withError(Error(NETWORK_ERROR, response.errors?.firstOrNull()?.message))
            }
        } catch (t: Throwable) {
            NetflixResult.withError(Error(NETWORK_ERROR, t.toString()))
        }

    /**
     * A missing NetworkAgent makes requireNotNull throw, and both callers' catch blocks report
     * that as NETWORK_ERROR.
     */
    private fun repository() =
        requireNotNull(netflixPlatform.agentRegistry.getAgentOfType(NetworkAgent::class.java)).getGraphQLRepository()

    private companion object {
        const val UNKNOWN_STAT = -4
        const val STAT_VALUE_NOT_FOUND = -5
        const val ARCHIVED_STAT = -6
        const val NETWORK_ERROR = -7
    }
}
