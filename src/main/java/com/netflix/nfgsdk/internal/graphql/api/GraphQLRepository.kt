package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.graphqlrepo.api.client.fetcher.ResponseFetcher

interface GraphQLRepository {

    suspend fun <D : Query.Data> query(
        operation: Query<D>,
        cacheName: String = "",
        accessContext: String = ""
    ): D

    /**
     * mutate adds a fetcher and an interactive flag that query lacks; every argument after the
     * operation has a default.
     */
    suspend fun <D : Mutation.Data> mutate(
        operation: Mutation<D>,
        fetcher: ResponseFetcher = ResponseFetcher.DEFAULT,
        cacheName: String = "",
        interactive: Boolean = false,
        accessContext: String = ""
    ): D

}
