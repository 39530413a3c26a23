/*
 * Sends the accept-invitation mutation for one sender and turns the server's typed answer into a
 * SocialOperationResult. Apollo failures, including the GraphQL errors that dataAssertNoErrors
 * raises, go to toSocialError together with whatever response arrived.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationData
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipAcceptInvitationInput

/**
 * Accepts the invitation [playerId] sent. Success gives the sender's id; no such invitation gives
 * -6131, a friendship limit -6113 (the player's own) or -6114 (the sender's), any other error -6130.
 */
class AcceptInviteRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // Declared outside the try so the catch can pass it to toSocialError. It stays null when
        // mutate itself throws.
        var response: ApolloResponse<AcceptInvitationData>? = null
        return try {
            response = graphQLRepository.mutate(
                FriendshipAcceptInvitationMutation(FriendshipAcceptInvitationInput(senderId = playerId))
            )
            val result = response.dataAssertNoErrors.acceptInvitation
            when {
                // The branches are checked in order, so a success wins over any error member that
                // is also set. A null senderId falls back to the requested playerId.
                result.acceptInvitationSuccess != null ->
                    SocialResults.createSuccessResult(result.acceptInvitationSuccess?.senderId ?: playerId)
                result.invitationNotFoundError != null -> SocialResults.createErrorResult(-6131, null)
                result.currentPlayerFriendshipLimitError != null -> SocialResults.createErrorResult(-6113, null)
                // Any answer that matches none of the four members reaches else, including unknown
                // types. -6130 then carries acceptInvitationError's description, which is null
                // unless that member is set.
                result.associatedPlayerFriendshipLimitError != null -> SocialResults.createErrorResult(-6114, null)
                else -> SocialResults.createErrorResult(-6130, result.acceptInvitationError?.description)
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
