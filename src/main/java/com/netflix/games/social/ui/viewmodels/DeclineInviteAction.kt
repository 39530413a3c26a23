package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Returns the repository's declineInvite result as it is, with no mapping and no retry.
 */
class DeclineInviteAction(private val viewModel: BaseViewModel, private val profileGUID: String) : suspend (String) -> NetflixResult<SocialOperationResult> {
    // The argument is ignored; the GUID given at construction is used.
    override suspend fun invoke(playerId: String): NetflixResult<SocialOperationResult> {
        return viewModel.socialRepo.declineInvite(profileGUID)
    }
}
