/*
 * Requests a gaming websocket access token through a GraphQL mutation and turns the reply into a
 * NetworkResult. fetchResult sends the mutation with the stored token, then passes the response
 * field to mapResult, which picks SuccessResult or FailureResult by the reply's typename. Apollo
 * exceptions also become failures: network problems map to NETWORK_ERROR and other Apollo errors
 * to SERVER_ERROR. Exceptions that are not ApolloException propagate to the caller.
 */
package com.netflix.mediaclient.service.websocket.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.graphqlrepo.api.client.fetcher.ResponseFetcher
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.GamingWebSocketAccessTokenResult
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCreateGamingWebSocketAccessTokenFailureType

class GraphQlFetcher(
    @JvmField val repository: GraphQLRepository,
    @JvmField val token: String,
) {

    suspend fun fetchResult(): NetworkResult = try {
        val mutation = CreateGamingWebSocketAccessTokenMutation(token)
        val response = repository.mutate(mutation, ResponseFetcher)
        // A response with no data gives a null result, which mapResult reports as INTERNAL_ERROR.
        val result = response.data?.ngpCreateGamingWebSocketAccessToken
        mapResult(result)
    } catch (exception: ApolloException) {
        // ApolloNetworkException is a kind of ApolloException, so it is tested first and
        // everything else caught here counts as a server error.
        val statusCode = if (exception is ApolloNetworkException) {
            StatusCode.NETWORK_ERROR
        } else {
            StatusCode.SERVER_ERROR
        }
        FailureResult(statusCode, errorPrefix + exception.message)
    }

    companion object {
        lateinit var tokenParamName: String
        lateinit var pendingStatusMessage: String
        lateinit var blockedMessage: String
        lateinit var unknownTypeMessage: String
        lateinit var errorPrefix: String
        lateinit var unexpectedStatusPrefix: String
        lateinit var failedStatusMessage: String
        lateinit var illegalStateMessage: String
        lateinit var repositoryParamName: String
        lateinit var nullTokenMessage: String
        lateinit var missingStatusMessage: String
        lateinit var missingResultMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun mapResult(result: GamingWebSocketAccessTokenResult?): NetworkResult {
            return if (result == null) {
                FailureResult(StatusCode.INTERNAL_ERROR, nullTokenMessage)
            } else when (result.typename) {
                // The typename is compared with each generated type's name, so a string matching
                // neither falls to the else branch.
                CreateGamingWebSocketAccessTokenSuccessType.type.name -> {
                    result.credentials?.let {
                        SuccessResult(it.gamingWebSocketAccessToken, it.nonceB64)
                    } ?: FailureResult(StatusCode.SERVER_ERROR, missingResultMessage)
                }
                NGPCreateGamingWebSocketAccessTokenFailureType.type.name -> {
                    result.failure?.let {
                        // Failure reasons are matched by their declaration order.
                        when (it.reason.ordinal) {
                            // Ordinal 0 gives WEBSOCKET_TOKEN_PENDING, 1 gives SERVER_ERROR and 2
                            // gives WEBSOCKET_TOKEN_BLOCKED. Ordinal 3 or above gives
                            // INTERNAL_ERROR with the reason appended, so reordering the reason
                            // enum silently changes these mappings.
                            0 -> FailureResult(StatusCode.WEBSOCKET_TOKEN_PENDING, pendingStatusMessage)
                            1 -> FailureResult(StatusCode.SERVER_ERROR, failedStatusMessage)
                            2 -> FailureResult(StatusCode.WEBSOCKET_TOKEN_BLOCKED, blockedMessage)
                            else -> FailureResult(
                                StatusCode.INTERNAL_ERROR,
                                unexpectedStatusPrefix + it.reason
                            )
                        }
                    } ?: FailureResult(StatusCode.SERVER_ERROR, missingStatusMessage)
                }
                else -> FailureResult(StatusCode.INTERNAL_ERROR, unknownTypeMessage)
            }
        }

        /**
         * Companion init calls this on class load, so the messages are set before fetchResult or
         * mapResult builds a failure; reading an unset lateinit would throw.
         */
        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            tokenParamName = FetchResultContinuation.decode("")
            pendingStatusMessage = FetchResultContinuation.decode("")
            blockedMessage = FetchResultContinuation.decode("")
            unknownTypeMessage = FetchResultContinuation.decode("")
            errorPrefix = FetchResultContinuation.decode("")
            unexpectedStatusPrefix = FetchResultContinuation.decode("")
            failedStatusMessage = FetchResultContinuation.decode("")
            illegalStateMessage = FetchResultContinuation.decode("")
            repositoryParamName = FetchResultContinuation.decode("")
            nullTokenMessage = FetchResultContinuation.decode("")
            missingStatusMessage = FetchResultContinuation.decode("")
            missingResultMessage = FetchResultContinuation.decode("")
        }
    }
}
