/*
 * Blocks a player by handing repository.executeGraphQl two lambdas: one that sends an
 * AddBlockRequest with the player id, and one that passes a player entry to the database manager's
 * blockPlayer. The GraphQL client, manager and entry are all supplied by executeGraphQl, which
 * also decides when each lambda runs and builds the returned NetflixResult.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.AddBlockRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Sends the block of a player and stores the entry locally through the database manager
 */
internal class BlockPlayerOperation(
    private val repository: SocialRepository,
    private val playerId: String,
) {

    /**
     * The lambda's playerId parameter shadows the constructor property; its value is whatever
     * executeGraphQl passes in.
     */
    internal suspend operator fun invoke(
        userAgent: UserAgent
    ): NetflixResult<SocialOperationResult> = repository.executeGraphQl(
        playerId,
        userAgent,
        block = { graphQl, playerId ->
            AddBlockStep()(graphQl, playerId)
        },
        updateState = { manager, entry ->
            SavePlayerEntry()(manager, entry)
        }
    )

    private class AddBlockStep {
        // A fresh stateless step is built on each call, and its only work is running the request.
        suspend operator fun invoke(graphQl: GraphQLRepository, playerId: String) =
            AddBlockRequest(graphQl, playerId)()
    }

    private class SavePlayerEntry {
        /**
         * Any exception from blockPlayer propagates out of this lambda to executeGraphQl.
         */
        suspend operator fun invoke(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
            manager.blockPlayer(entry)
        }
    }
}
