/*
 * Declines an invite from a player through repository.executeGraphQl, in the same shape as the
 * block operation. The network lambda sends a DeclineInviteRequest for the id. The state lambda
 * hands the supplied entry to updateRelationship rather than blockPlayer, so the local record is
 * updated instead of being marked blocked.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.DeclineInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class DeclineInviteOperation(
    private val repository: SocialRepository,
    private val playerId: String,
) {

    /**
     * Inside the block lambda, playerId is the value executeGraphQl supplies, not the constructor
     * property.
     */
    internal suspend operator fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> =
        repository.executeGraphQl(
            playerId,
            userAgent,
            block = { graphQl, playerId ->
                DeclineInviteStep()(graphQl, playerId)
            },
            updateState = { manager, entry ->
                UpdateRelationshipStep()(manager, entry)
            }
        )

    private class DeclineInviteStep {
        suspend operator fun invoke(graphQl: GraphQLRepository, playerId: String) =
            DeclineInviteRequest(graphQl, playerId)()
    }

    private class UpdateRelationshipStep {
        suspend operator fun invoke(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
            manager.updateRelationship(entry)
        }
    }
}
