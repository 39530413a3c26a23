package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PlayerPrivacyRemoveBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput

/**
 * This class responsible for removing a blocked friend
 * @property graphQLRepository the [GraphQLRepository] used to execute the block removal mutation
 * @property playerId the id of the blocked friend
 */
internal class RemoveBlockRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String
) {

    /**
     * runs the graphQL mutation to remove a blocked friend
     * calls [toRemoveBlockResult] to map the result to the [NetflixResult] object
     * @return a [NetflixResult] object
     * @see [NetflixResult]
     * @see [RemoveBlockRequest.toRemoveBlockResult]
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // dataAssertNoErrors throws ApolloException on GraphQL errors or missing data, so those
        // cases end in the catch block below.
        return try {
            graphQLRepository.mutate(
                PlayerPrivacyRemoveBlockMutation(input = RemovePlayerBlockInput(playerId = playerId)),
            ).dataAssertNoErrors.removePlayerBlockResult2.toRemoveBlockResult()
        } catch (e: ApolloException) {
            val errorCode: Int
            var errorMessage: String? = null
            errorMessage = e.localizedMessage
            // Network failures give -7 and other Apollo failures give -1. Both carry the
            // exception's message.
            errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    /**
     * maps the result of the removal to the a[NetflixResult] object
     * @return a [NetflixResult] object
     * @see [SocialResults]
     */
    private fun RemovePlayerBlockResult2?.toRemoveBlockResult(): NetflixResult<SocialOperationResult> = when {
        // A null result means the server sent no payload, which is reported as -1.
        this == null -> {
            val errorMessage = "Empty response from server"
            NetflixResult.withError(-1, errorMessage)
        }

        // A success without an unblockedId is still treated as an error (-1).
        onNGPPlayerPrivacy_RemovePlayerBlockSuccess != null -> {
            val unblockedId = onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.unblockedId
            if (unblockedId != null) {
                SocialResults.createSuccessResult(unblockedId)
            } else {
                SocialResults.createErrorResult(-1, "Null friends id response from server")
            }
        }

        // If the block was not found, the result is -6205 with the server's description, which may
        // be null.
        onNGPPlayerPrivacy_PlayerBlockNotFoundError != null -> {
            SocialResults.createErrorResult(
                -6205,
                onNGPPlayerPrivacy_PlayerBlockNotFoundError?.description
            )
        }

        else -> {
            // Any other typename, including types the client does not know, maps to -6203.
            SocialResults.createErrorResult(
                -6203,
                "unknown error response from server"
            )
        }
    }
}
