/*
 * Queries the invitations the current player has received and maps each sender into a FriendRecord
 * for the local profile. Unlike the friends and blocked lists, these records also carry social
 * evidence.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerWrapper
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery

/** The invitations the current player has received, as INCOMING_INVITE records of [profileUcid]. */
class IncomingInvitesRequest(
    private val graphQLRepository: GraphQLRepository,
    private val profileUcid: String,
) {
    suspend fun execute(): NetflixResult<List<FriendRecord>> {
        // Declared before the try so the catch can pass it to toSocialError. It stays null when
        // query throws.
        var response: ApolloResponse<CurrentPlayerWrapper>? = null
        return try {
            response = graphQLRepository.query(NgpFriendshipInvitationsReceivedQuery())
            // A null at any step down to the invitation list gives -1, while an empty list is a
            // success with no records.
            val invitations = response.dataAssertNoErrors.currentPlayer?.currentPlayer?.friendshipReceivedInvitations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(invitations.map {
                val sender = it.sender
                // The record describes the sender, not the invitation. An evidence type the client
                // doesn't know becomes SocialEvidence.NONE, so the list still has one entry for
                // each evidence the server sent.
                friendRecordOf(profileUcid, ConnectionState.INCOMING_INVITE, sender.playerFields,
                    sender.presenceFields, sender.blockFields, sender.socialEvidenceFields)
            })
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
