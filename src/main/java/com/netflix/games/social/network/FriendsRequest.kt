/*
 * Queries the current player's friendships, tagged with requestUuid, and turns each friend into a
 * FriendRecord for the local profile. The records carry presence and block time but no social
 * evidence.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery

/** The current player's friends, as CONNECTED records of [profileUcid]. */
class FriendsRequest(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String,
    private val profileUcid: String,
    private val requestUuid: String,
) {
    suspend fun execute(): NetflixResult<List<FriendRecord>> {
        // Kept outside the try so the catch can pass the response to toSocialError. It is null if
        // query throws.
        var response: ApolloResponse<CurrentPlayerData>? = null
        return try {
            response = graphQLRepository.query(NgpFriendshipFriendsQuery(), requestUuid = requestUuid)
            // A null anywhere down to the friendships list gives -1, while an empty list is a
            // success with no records.
            val friendships = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(friendships.map {
                // A friend whose presence is missing, or whose status is anything but ONLINE, is
                // recorded OFFLINE.
                friendRecordOf(profileUcid, ConnectionState.CONNECTED, it.player.playerFields,
                    it.player.presenceFields, it.player.blockFields)
            })
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
