/*
 * Sends PlayerByIdQuery through the user agent's GraphQL repository and folds each returned result
 * into a map keyed by player id. Each result is read as a player, a not-found error or a lookup
 * error, and the first of these that is present decides the entry. Request-level failures are
 * caught as ApolloException and turned into one error code, using the response's first GraphQL
 * error when a response arrived.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PlayerByIdQuery

/**
 * Looks up other players' profiles by player id (the players query): each id answers with its
 * profile, or -2002 (not found) / -2003 (lookup failed). The whole request fails with -7 when the
 * server can't be reached, -2001 when too many ids were asked for, -1 otherwise.
 */
internal class FetchProfilesRequest(private val userAgent: UserAgent, private val playerIds: List<String>) {
    suspend fun execute(): NetflixResult<Map<String, ProfileResult>> {
        // Declared outside try so the catch block can read the GraphQL errors of a response that
        // arrived but failed dataAssertNoErrors.
        var response: ApolloResponse<*>? = null
        return try {
            val queryResponse = userAgent.graphQLRepository.query(PlayerByIdQuery(playerIds))
            response = queryResponse
            // dataAssertNoErrors throws when the response has errors or no data, which sends
            // control to the catch below.
            val results = queryResponse.dataAssertNoErrors.ngpPlayers
                ?: return NetflixResult.withError(-1, "Empty response from server")
            // LinkedHashMap keeps the server's order. A repeated id keeps its last result, and a
            // result with none of the three shapes is skipped.
            val profiles = LinkedHashMap<String, ProfileResult>()
            for (result in results) {
                val player = result.player?.playerFields
                val notFound = result.playerNotFoundError
                val lookupError = result.playerLookupError
                when {
                    player != null -> profiles[player.id] =
                        ProfileResult(Profile(player.id, player.publicIdentity?.handle?.fullHandle), null)
                    notFound != null -> profiles[notFound.playerId] =
                        ProfileResult(null, Error(-2002, "Player not found"))
                    lookupError != null -> profiles[lookupError.playerId] =
                        ProfileResult(null, Error(-2003, "Player unavailable"))
                }
            }
            NetflixResult.withData(profiles)
        } catch (e: ApolloException) {
            val first = response?.errors?.firstOrNull()
            // Example: a network failure gives -7 whatever the errors say; a first error with
            // reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001; anything else gives -1. The message
            // prefers that first error's text over the exception's.
            val code = when {
                e is ApolloNetworkException -> -7
                first?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                else -> -1
            }
            NetflixResult.withError(code, first?.message ?: e.message)
        }
    }
}
