/*
 * Adapts the repository's removeFriend call to the operation type runSocialOperation takes, using
 * the player id fixed at construction; the invoke argument is not used.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

class RemoveFriendAction(private val viewModel: BaseViewModel, private val playerId: String) : suspend (String) -> NetflixResult<SocialOperationResult> {

    /**
     * Returns the repository's removeFriend result for playerId unchanged.
     */
    override suspend fun invoke(playerName: String): NetflixResult<SocialOperationResult> {
        return viewModel.socialRepo.removeFriend(playerId)
    }
}
