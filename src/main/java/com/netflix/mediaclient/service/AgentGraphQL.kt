package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The GraphQL repository of the platform's network agent, for the agents that send operations. */
val AgentBase.graphQLRepository: GraphQLRepository
    get() = agentRegistry.getAgent(NetworkAgent::class.java)!!.getGraphQLRepository()
