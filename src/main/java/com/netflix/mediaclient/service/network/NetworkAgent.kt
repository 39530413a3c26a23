package com.netflix.mediaclient.service.network

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The platform's network agent (GraphQLAgent), looked up by this type. */
interface NetworkAgent {
    /** The repository the agents send their GraphQL operations through. */
    fun getGraphQLRepository(): GraphQLRepository
}
