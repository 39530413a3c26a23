package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * What the GraphQL client (GraphQLClientConfig, NetflixApolloClient) takes from the network agent:
 * GraphQLAgent hands itself to NetflixPlatformFactory.createGraphQLRepository as this.
 */
interface NetworkConfig {
    /**
     * Hands [req] (an MSL-wrapped or an HTTPS Volley request) to the agent's request queue.
     * Returns false when it was not sent now (e.g. MSL is not ready yet; the agent keeps it).
     */
    fun enqueueRequest(req: NetflixDataRequest?): Boolean
}
