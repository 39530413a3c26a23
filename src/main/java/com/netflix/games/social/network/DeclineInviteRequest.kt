/*
 * Sends the reject-invitation mutation for one sender and maps the server's answer to a
 * SocialOperationResult. It is called through operator invoke, as in DeclineInviteRequest(repo,
 * id)().
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RejectFriendshipInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationWrapper
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput

/**
 * Declines the invitation [playerId] sent. Success gives the sender's id; no such invitation
 * gives -6141, any other error -6140 (-6111..-6114 are the friendship-limit codes).
 */
class DeclineInviteRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
) {
    suspend operator fun invoke(): NetflixResult<SocialOperationResult> {
        // Declared before the try so the catch can pass it to toSocialError. It stays null if
        // mutate throws.
        var response: ApolloResponse<RejectInvitationWrapper>? = null
        return try {
            response = graphQLRepository.mutate(
                RejectFriendshipInvitationMutation(NGPFriendship_RejectInvitationInput(senderId = playerId))
            )
            val result = response.dataAssertNoErrors.rejectInvitation
            when {
                // Success is checked first and wins over any error member that is also set. A null
                // senderId falls back to playerId.
                result.rejectInvitationSuccess != null ->
                    SocialResults.createSuccessResult(result.rejectInvitationSuccess?.senderId ?: playerId)
                // -6141 carries no message, even when the server sent one. Everything else,
                // including unknown answer types, becomes -6140 with rejectInvitationError's
                // description, which is null unless that member is set.
                result.invitationNotFoundError != null -> SocialResults.createErrorResult(-6141, null)
                else -> SocialResults.createErrorResult(-6140, result.rejectInvitationError?.description)
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
