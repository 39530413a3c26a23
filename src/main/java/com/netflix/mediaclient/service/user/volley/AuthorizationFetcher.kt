package com.netflix.mediaclient.service.user.volley

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PkceMutation

/**
 * Starts an OAuth2 (PKCE) login on the server: the answer holds the address of the login page,
 * its code challenge and state. A failure is logged as a network error of the play session
 * [gamePlaySessionId].
 */
internal class AuthorizationFetcher(
    private val repository: GraphQLRepository,
    private val clLogger: ClLogger,
    private val gamePlaySessionId: String?,
) {
    suspend fun fetch(): AuthorizationResult {
        val statusCode = try {
            val outcome = repository.mutate(OAuth2PkceMutation()).data?.oAuth2PKCEInit?.onOAuth2PKCEInitOutcome
            if (outcome?.authorize_url != null) {
                return AuthorizationResult(StatusCode.OK, outcome.codeChallenge, outcome.state, outcome.authorize_url)
            }
            StatusCode.INTERNAL_ERROR
        } catch (e: ApolloNetworkException) {
            StatusCode.NETWORK_ERROR
        } catch (e: ApolloException) {
            StatusCode.INTERNAL_ERROR
        }
        clLogger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.network,
                ErrorDetails(statusCode.name, statusCode.value.toString(), false, null, null),
                gamePlaySessionId
            )
        )
        return AuthorizationResult(statusCode, null, null, null)
    }
}
