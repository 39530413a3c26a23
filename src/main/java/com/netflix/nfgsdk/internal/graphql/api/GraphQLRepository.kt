package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.graphqlrepo.api.client.fetcher.ResponseFetcher

interface GraphQLRepository {

    /**
     * Sends the query for the profile [profileGuid]; [requestUuid] goes out as the request's uuid
     * header. The response is returned whole, errors included.
     */
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        profileGuid: String? = null,
        requestUuid: String? = null
    ): ApolloResponse<D>

    /**
     * mutate adds a fetcher (its priority header) and a flag asking for encrypted user tokens
     * that query lacks; every argument after the mutation has a default.
     */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        fetcher: ResponseFetcher = ResponseFetcher.DEFAULT,
        profileGuid: String? = null,
        requestEncryptedTokens: Boolean = false,
        requestUuid: String? = null
    ): ApolloResponse<D>

}
