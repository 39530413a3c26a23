/*
 * Queries the current player's block list and turns each block into a FriendRecord for the local
 * profile, stamped with the time the block was made.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData3
import com.netflix.nfgsdk.internal.graphql.data.PlayerPrivacyBlocksQuery

/** The players the current player has blocked, as BLOCKED records of [profileUcid]. */
class BlockedPlayersRequest(
    private val graphQLRepository: GraphQLRepository,
    private val profileUcid: String,
) {
    suspend fun execute(): NetflixResult<List<FriendRecord>> {
        var response: ApolloResponse<Query.Data>? = null
        return try {
            response = graphQLRepository.query(PlayerPrivacyBlocksQuery())
            // A null at any step down to the block list gives -1, while an empty list is a success
            // with no records.
            val blocks = (response.dataAssertNoErrors as CurrentPlayerData3).ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(blocks.map {
                // Only the player fields are passed, so each record is OFFLINE with no presence
                // time, app or social evidence. The block time comes from the block's own
                // createdAt and is null when that is missing or doesn't parse.
                friendRecordOf(profileUcid, ConnectionState.BLOCKED, it.player.playerFields)
                    .copy(playerBlockedTimestamp = timestampOf(it.createdAt))
            })
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
