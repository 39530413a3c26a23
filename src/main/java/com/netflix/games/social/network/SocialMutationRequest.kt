/*
 * Sends the visibility mutation through the GraphQL repository and turns its outcome into a
 * NetflixResult: a present success member wins, and any other data falls to the -6301 branch even
 * when the error member is null, which gives a null message. An ApolloException anywhere in the
 * try is mapped by toSocialError, together with whatever response had arrived.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyUpdatePrivacySettingMutation
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingUpdateData
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacyUpdatePrivacySettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType

/**
 * Saves the online-visibility setting (who sees the player online) as [scope]. Success gives the
 * setting's id; the server's error gives -6301 with its description.
 */
class SocialMutationRequest(
    private val graphQLRepository: GraphQLRepository,
    private val scope: ScopeType,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // Declared outside the try so the catch can pass it on; it stays null when mutate itself
        // throws, so toSocialError then gives -7 for a network failure or -1 otherwise.
        var response: ApolloResponse<PrivacySettingUpdateData>? = null
        return try {
            response = graphQLRepository.mutate(
                NgpPlayerPrivacyUpdatePrivacySettingMutation(NGPPlayerPrivacyUpdatePrivacySettingInput(scope))
            )
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data; response is already assigned then, so the code and message come from its first
            // GraphQL error.
            val result = response.dataAssertNoErrors.result
            val success = result.success
            when {
                success != null -> SocialResults.createSuccessResult(success.setting)
                else -> SocialResults.createErrorResult(-6301, result.error?.description)
            }
        } catch (e: ApolloException) {
            e.toSocialError(response)
        }
    }
}
