/*
 * Sends the remove-friend mutation for one player and maps the server's answer to a
 * SocialOperationResult. Apollo failures, including the GraphQL errors that dataAssertNoErrors
 * raises, go to toSocialError.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendData
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RemoveFriendInput

/**
 * Ends the friendship with [playerId]. Success gives that player's id; no such friendship gives
 * -6121, any other error -6120.
 */
class RemoveFriendRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // Declared outside the try so the catch can pass it to toSocialError. It stays null when
        // mutate itself throws.
        var response: ApolloResponse<RemoveFriendData>? = null
        return try {
            response = graphQLRepository.mutate(RemoveFriendMutation(RemoveFriendInput(playerId = playerId)))
            val result = response.dataAssertNoErrors.friendshipRemovalResult
            when {
                // Success is checked first and wins over any error member that is also set. A null
                // playerId in the answer falls back to the requested one.
                result.removeFriendSuccess != null ->
                    SocialResults.createSuccessResult(result.removeFriendSuccess?.playerId ?: playerId)
                // -6121 keeps the server's description. The else branch covers removeFriendError
                // and any unknown answer type, and its description is null unless
                // removeFriendError is set.
                result.friendshipNotFoundError != null ->
                    SocialResults.createErrorResult(-6121, result.friendshipNotFoundError?.description)
                else -> SocialResults.createErrorResult(-6120, result.removeFriendError?.description)
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
