package com.netflix.games.social.network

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
}
