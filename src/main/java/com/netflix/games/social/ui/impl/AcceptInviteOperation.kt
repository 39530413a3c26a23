/*
 * Accepts a social invite for one player id. An instance is itself a suspend function of
 * UserAgent, and it hands the player id, the user agent and two step objects to
 * SocialRepository.executeGraphQl. The fetch step sends an AcceptInviteRequest through a
 * GraphQLRepository. The save step marks a SocialPlayerEntry as connected in the local database.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Accepts the invite playerId sent through executeGraphQl, supplying the fetch step and the save
 * step.
 */
internal class AcceptInviteOperation(
    private val socialRepository: SocialRepository,
    private val playerId: String
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(
        userAgent: UserAgent
    ): NetflixResult<SocialOperationResult> =
        socialRepository.executeGraphQl(
            playerId,
            userAgent,
            GraphQlFetchLambda(),
            PlayerEntrySaveLambda()
        )

    /**
     * Fetch step: builds an AcceptInviteRequest for the given player id and returns its result.
     */
    internal class GraphQlFetchLambda :
        suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult> {
        override suspend fun invoke(
            repository: GraphQLRepository,
            playerId: String
        ): NetflixResult<SocialOperationResult> =
            AcceptInviteRequest(repository, playerId).execute()
    }

    /**
     * Save step: given the database manager and a player entry, it records that entry as
     * connected. When it runs, and with which entry, is decided by executeGraphQl.
     */
    internal class PlayerEntrySaveLambda :
        suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit {
        override suspend fun invoke(
            playerDao: SocialDatabaseManager,
            entry: SocialPlayerEntry
        ) {
            playerDao.setConnected(entry)
        }
    }
}
