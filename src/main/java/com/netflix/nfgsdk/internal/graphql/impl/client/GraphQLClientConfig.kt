package com.netflix.nfgsdk.internal.graphql.impl.client

import com.netflix.mediaclient.service.network.NetworkConfig

/**
 * What NetflixApolloClient is built from: the GraphQL service URL (from ServiceUrlResolver) and
 * the network settings of the agent that owns the client.
 */
data class GraphQLClientConfig(
    val serviceUrl: String,
    val networkConfig: NetworkConfig
)
