/*
 * Sends the add-block mutation for one player and maps each answer type of the server to a
 * SocialOperationResult. It is called as a function through operator invoke, as in
 * AddBlockRequest(repo, id)().
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockData
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput

/**
 * Blocks [playerId]. Success gives the blocked player's id; blocking oneself gives -6201, a
 * player already blocked -6202, a player not found -6204, anything else -6203.
 */
class AddBlockRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
) {
    suspend operator fun invoke(): NetflixResult<SocialOperationResult> {
        // Kept outside the try so the catch can pass the response to toSocialError. It is null
        // when mutate throws before answering.
        var response: ApolloResponse<AddPlayerBlockData>? = null
        return try {
            response = graphQLRepository.mutate(NgpPlayerPrivacyAddBlockMutation(AddPlayerBlockInput(playerId)))
            val result = response.dataAssertNoErrors.ngpPlayerPrivacy_addPlayerBlock
            when {
                // The success check comes first, so it wins over any error member that is also
                // set. A null blockedId falls back to the requested playerId.
                result.onNGPPlayerPrivacy_AddPlayerBlockSuccess != null ->
                    SocialResults.createSuccessResult(result.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.blockedId ?: playerId)
                result.onNGPPlayerPrivacy_SelfPlayerBlockError != null ->
                    SocialResults.createErrorResult(-6201, result.onNGPPlayerPrivacy_SelfPlayerBlockError?.description)
                result.onNGPPlayerPrivacy_DuplicatePlayerBlockError != null ->
                    SocialResults.createErrorResult(-6202, result.onNGPPlayerPrivacy_DuplicatePlayerBlockError?.description)
                // Each named error passes the server's own description, which may be null. Only
                // the else branch, reached by unknown answer types, uses a fixed message.
                result.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError != null ->
                    SocialResults.createErrorResult(-6204, result.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?.description)
                else -> SocialResults.createErrorResult(-6203, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
