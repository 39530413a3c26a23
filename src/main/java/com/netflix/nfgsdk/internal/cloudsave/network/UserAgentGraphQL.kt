package com.netflix.nfgsdk.internal.cloudsave.network

import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.mediaclient.service.graphQLRepository as agentGraphQLRepository

/** The GraphQL repository that the user agent's requests go through (the platform's network agent). */
internal val UserAgent.graphQLRepository: GraphQLRepository
    get() = (this as AgentBase).agentGraphQLRepository
