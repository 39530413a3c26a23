package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo3.ApolloClient

/**
 * The Apollo client that GraphQLRepositoryImpl sends its operations through. The operations are
 * persisted: their document() throws, so only the operation id (as the persisted-query extension),
 * operationName and variables go to the service URL, never the document.
 */
class NetflixApolloClient(val config: GraphQLClientConfig) {
    val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(config.serviceUrl)
        .sendDocument(false)
        .sendApqExtensions(true)
        .build()
}
