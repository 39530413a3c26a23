package com.netflix.nfgsdk.internal.config

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery

/** The address of the games logo in the user's language (the first global asset), or null when none came. */
internal class LocalizedLogoRequest(private val graphQLRepository: GraphQLRepository) {
    suspend fun execute(): String? = try {
        graphQLRepository.query(LocalizedNetflixGamesLogoQuery()).data?.globalAssets
            ?.firstNotNullOfOrNull { it?.artwork?.url }
    } catch (e: ApolloException) {
        null
    }
}
