/*
 * Queries the current player's privacy settings through GraphQL and returns their non-null entries
 * in a NetflixResult, or an error code. One query instance is made per SuggestedFriendsApi and
 * reused on every fetch.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerResponse
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.Setting

internal class SuggestedFriendsApi(private val graphQLRepository: GraphQLRepository) {
    private val request = NpgPrivacySettingQuery()

    suspend fun fetchSuggestedFriends(): NetflixResult<List<Setting>> {
        // Declared outside the try so the catch can read GraphQL errors from it. It stays null
        // when the query call itself throws.
        var response: ApolloResponse<CurrentPlayerResponse>? = null
        return try {
            response = graphQLRepository.query(request)
            val settings = response.dataAssertNoErrors.currentPlayer?.privacySettings?.settings

            // A null anywhere along currentPlayer.privacySettings.settings gives -1. An empty list
            // still counts as success.
            if (settings == null) {
                NetflixResult.withError(-1, "Empty response from server")
            } else NetflixResult.withData(settings.filterNotNull())
        } catch (e: ApolloException) {
            val errorCode: Int
            var errorMessage: String? = e.localizedMessage
            val errors = response?.errors
            errorCode = when {
                // Only the first response error counts. Reason INPUT_EXCEEDED_SIZE_LIMIT gives
                // -2001 and any other reason gives -7, and either way its message replaces the
                // exception's.
                errors != null && errors.isNotEmpty() -> {
                    val errorReason = errors[0].extensions?.get("reason")
                    if (errorReason == INPUT_EXCEEDED_SIZE_LIMIT) {
                        errorMessage = errors[0].message
                        -2001
                    } else {
                        errorMessage = errors[0].message
                        -7
                    }
                }

                // With no response errors, network failures get -7 and anything else gets -1.
                e is ApolloNetworkException -> -7
                else -> -1
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    private companion object {
        const val INPUT_EXCEEDED_SIZE_LIMIT = "INPUT_EXCEEDED_SIZE_LIMIT"
    }
}
