package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

/**
 * Saves the current player's preferred game language; answers with the language now in effect
 * (-7 when the server can't be reached, -1 when it refused the language or failed).
 */
internal class FetchProfileRequest(private val userAgent: UserAgent, private val preferredLanguage: String) {
    suspend fun execute(): NetflixResult<String> = try {
        val saved = userAgent.graphQLRepository.mutate(SavePreferredLanguageMutation(preferredLanguage)).data?.preferredLanguage
        when (saved?.__typename) {
            "NGPPlayer_SavePreferredLanguageSuccess" -> NetflixResult.withData(saved.success!!.preferredLanguageForGame)
            "NGPPlayer_PreferredLanguageInvalidError" -> NetflixResult.withError(-1, saved.invalidLanguageError?.description)
            else -> NetflixResult.withError(-1, saved?.saveError?.description)
        }
    } catch (e: ApolloNetworkException) {
        NetflixResult.withError(-7, e.message)
    }
}
