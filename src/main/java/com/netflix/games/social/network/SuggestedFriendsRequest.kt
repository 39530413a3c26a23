/*
 * Runs the friendship recommendations query once and maps each recommended player to a
 * FriendRecord owned by profileUcid. A missing list gives -1, and an ApolloException goes through
 * toSocialError.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerHolder
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendationsQuery

/** The friends the server suggests to the current player, as SUGGESTED records of [profileUcid]. */
class SuggestedFriendsRequest(
    private val graphQLRepository: GraphQLRepository,
    private val profileUcid: String,
) {
    suspend fun fetch(): NetflixResult<List<FriendRecord>> {
        // Kept outside the try so toSocialError can read GraphQL errors from a response that did
        // arrive; null if query threw first.
        var response: ApolloResponse<CurrentPlayerHolder>? = null
        return try {
            response = graphQLRepository.query(NgpFriendshipRecommendationsQuery())
            // A null at any step (no current player, no recommendations object, no list) ends with
            // -1. An empty list is not null and gives an empty data list.
            val recommendations = response.dataAssertNoErrors.currentPlayer?.friendshipRecommendations?.friendshipRecommendations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(recommendations.map {
                val player = it.player
                // Every record gets the SUGGESTED state whatever the player's actual relationship,
                // built from the player's fields, presence, block and social-evidence fragments.
                friendRecordOf(profileUcid, ConnectionState.SUGGESTED, player.playerFields,
                    player.presenceFields, player.blockFields, player.socialEvidenceFields)
            })
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
