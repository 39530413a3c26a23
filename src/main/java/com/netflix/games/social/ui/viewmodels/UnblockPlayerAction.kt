package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Unblock operation that calls unblockPlayer with the id given at construction.
 */
internal class UnblockPlayerAction(
    private val viewModel: BaseViewModel,
    private val playerId: String,
) : suspend (String) -> NetflixResult<SocialOperationResult> {
    // the argument is ignored; the id given at construction is used
    override suspend fun invoke(playerName: String): NetflixResult<SocialOperationResult> =
        viewModel.socialRepo.unblockPlayer(playerId)
}
