package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation

/**
 * Resets the current player's preferred game language to the profile's default; answers with the
 * language now in effect (-7 when the server can't be reached, -1 for any other failure).
 */
internal class CurrentPlayerRequest(private val userAgent: UserAgent) {
    suspend fun execute(): NetflixResult<String> = try {
        val reset = userAgent.graphQLRepository.mutate(ResetPreferredLanguageMutation()).data?.resetPreferredLanguage
        val language = reset?.preferredLanguage?.preferredLanguageForGame
        if (language != null) {
            NetflixResult.withData(language)
        } else {
            NetflixResult.withError(-1, reset?.description?.description)
        }
    } catch (e: ApolloNetworkException) {
        NetflixResult.withError(-7, e.message)
    }
}
