package com.netflix.games.discovery.uiInfra.impl

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkRequestFactory

/**
 * What the discovery screens' repository ([DiscoveryRepoImpl]) needs from the platform: the user
 * agent (for the selected profile) and the GraphQL clients. The games agent fills them in as it
 * starts.
 */
class DiscoveryUiAgent {
    @Volatile
    var userAgent: UserAgent? = null

    val apiHolder = ApiHolder()

    /** The clients the discovery queries run with. */
    class ApiHolder {
        lateinit var graphQLRepository: GraphQLRepository

        /** Builds the artwork sizes the queries ask for, by the screen's resolution class. */
        lateinit var artworkRequestFactory: ArtworkRequestFactory
    }
}
