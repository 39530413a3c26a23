package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

class SocialFetchLambda(private val viewModel: BaseViewModel, private val playerId: String) {

    /**
     * Returns the repository's removeByName result for playerId unchanged.
     */
    suspend fun invoke(): NetflixResult<SocialOperationResult> {
        return viewModel.socialRepo.removeByName(playerId)
    }
}
