/*
 * Sends a scope mutation through the user's GraphQL repository and records the scope as the
 * owner's game presence only when the response carries data. The result is returned either way,
 * failures included.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialMutationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType

internal class SetConfigLambda(
    private val request: ScopeType,
    private val owner: SocialRepository
) {
    suspend operator fun invoke(userService: UserAgent): NetflixResult<SocialOperationResult> {
        val operationResult = SocialMutationRequest(userService.graphQLRepository, request).execute()
        // A response with null data leaves gamePresence at its previous value.
        if (operationResult.data != null) {
            owner.gamePresence = request
        }
        return operationResult
    }
}
