/*
 * Sends the request's by-id query, hands the returned players to PlayerByIdRequestCompanion, and
 * turns Apollo failures into negative error codes.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult

suspend fun PlayerByIdRequest.fetch(): NetflixResult<FriendRecord> {
    // Stays null when the query itself fails
    var response: ApolloResponse<*>? = null
    return try {
        val queryResponse = graphQLRepository.query(request)
        response = queryResponse
        PlayerByIdRequestCompanion.toResult(this, queryResponse.dataAssertNoErrors.ngpPlayers)
    } catch (e: ApolloException) {
        var errorCode = -1
        var errorMessage = e.localizedMessage

        if (e is ApolloNetworkException)
            errorCode = -7
        // When a reply arrived, its first GraphQL error decides the code: reason
        // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, errorType INTERNAL gives -1, anything else gives
        // -7, and the message becomes that error's. Otherwise a network failure stays -7 and any
        // other failure stays -1.
        response?.errors?.apply {
            if (isNotEmpty()) {
                errorCode = if (get(0).extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    -2001
                } else if (get(0).extensions?.get("errorType") == "INTERNAL") {
                    -1
                } else {
                    -7
                }
                errorMessage = get(0).message
            }
        }
        NetflixResult.withError(errorCode, errorMessage)
    }
}
