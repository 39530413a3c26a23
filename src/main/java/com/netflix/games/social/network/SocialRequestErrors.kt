package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult

/**
 * The error mapping the social requests share: -7 for a network failure, else -1; when the
 * response carried GraphQL errors, the first one gives the message and the code (-2001 for the
 * reason INPUT_EXCEEDED_SIZE_LIMIT, else -7).
 */
internal fun <T> ApolloException.toSocialError(response: ApolloResponse<*>?): NetflixResult<T> {
    var errorCode = if (this is ApolloNetworkException) -7 else -1
    var errorMessage = localizedMessage
    val errors = response?.errors
    if (errors != null && errors.isNotEmpty()) {
        errorCode = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
        errorMessage = errors[0].message
    }
    return NetflixResult.withError(errorCode, errorMessage)
}
