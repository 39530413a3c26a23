package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation

/**
 * Asks the server for a handle to suggest to the current profile (upiSuggestHandle). With
 * [prefetch] the suggestion is only looked at and not used up.
 */
internal class HandleSuggestionRequest(private val userAgent: UserAgent, private val prefetch: Boolean = false) {
    suspend fun execute(): HandleSuggestionResponse = try {
        val suggested = userAgent.graphQLRepository.mutate(UpiSuggestHandleMutation(prefetch))
            .data?.suggestHandle?.onNGPPlayer_SuggestedHandle
        HandleSuggestionResponse(suggested?.handle, suggested?.nextAvailableAfterMillis?.toLong() ?: 0L)
    } catch (e: ApolloException) {
        HandleSuggestionResponse(null, 0L)
    }
}
