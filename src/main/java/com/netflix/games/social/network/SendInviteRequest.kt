package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSendInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationData
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipSendInvitationInput

/**
 * Sends a friend invitation to [playerId]. Success gives the receiver's id; the server's error
 * members map to the invitation codes -6101 (already invited), -6102 (already friends), -6103
 * (refused), -6111 and -6112 (the sender's or the receiver's friendship limit, the codes the
 * error dialog shows as limits), anything else to -6100.
 */
class SendInviteRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        var response: ApolloResponse<SendInvitationData>? = null
        return try {
            response = graphQLRepository.mutate(
                FriendshipSendInvitationMutation(NGPFriendshipSendInvitationInput(receiverId = playerId))
            )
            val result = response.dataAssertNoErrors.sendInvitation
            when {
                result.sendInvitationSuccess != null ->
                    result.sendInvitationSuccess?.receiverId?.let { SocialResults.createSuccessResult(it) }
                        ?: SocialResults.createErrorResult(-1, "Null receiver id response from server")
                result.duplicateInvitationError != null -> SocialResults.createErrorResult(-6101, null)
                result.friendshipAlreadyExistsError != null -> SocialResults.createErrorResult(-6102, null)
                result.sendInvitationError != null ->
                    SocialResults.createErrorResult(-6103, result.sendInvitationError?.description)
                result.currentPlayerFriendshipLimitError != null -> SocialResults.createErrorResult(-6111, null)
                result.associatedPlayerFriendshipLimitError != null -> SocialResults.createErrorResult(-6112, null)
                else -> SocialResults.createErrorResult(-6100, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
