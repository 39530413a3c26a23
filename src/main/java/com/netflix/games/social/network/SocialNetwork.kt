package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** What the social handlers send their requests through. */
interface SocialNetworkApi {
    val graphQLRepository: GraphQLRepository?
}

/**
 * The social agent's network: the GraphQL repository the social requests go out on, set by the
 * agent once a user agent gives it one. Until then each request answers -2.
 */
class SocialNetwork : SocialNetworkApi {
    @Volatile
    override var graphQLRepository: GraphQLRepository? = null

    /** The player with [handle], as seen from [profileUcid]; -2 before the repository is set. */
    suspend fun getFriendByHandle(profileUcid: String, handle: String): NetflixResult<FriendRecord> =
        graphQLRepository?.let { PlayerByHandleRequest(it, profileUcid, handle).execute() }
            ?: NetflixResult.withError(-2, null)
}
