package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersData
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

/**
 * The presence of the players [ids] in one request. A player the server can't find or look up
 * comes back without presence, so it counts as OFFLINE, like any status other than ONLINE.
 */
class PresenceHandler(
    private val graphQLRepository: GraphQLRepository,
    private val ids: List<String>,
) {
    suspend fun fetch(): NetflixResult<List<PresenceInfo>> {
        var response: ApolloResponse<NgpPlayersData>? = null
        return try {
            response = graphQLRepository.query(NgpPlayersPresenceQuery(ids))
            val players = response.dataAssertNoErrors.ngpPlayers
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(players.mapNotNull { player ->
                val id = player.onNGPPlayer?.id
                    ?: player.onNGPPlayerNotFoundError?.playerId
                    ?: player.onNGPPlayerLookupError?.playerId
                    ?: return@mapNotNull null
                val online = player.onNGPPlayer?.presence?.status == PresenceStatusEnum.ONLINE
                PresenceInfo(id, if (online) PresenceStatus.ONLINE else PresenceStatus.OFFLINE)
            })
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
