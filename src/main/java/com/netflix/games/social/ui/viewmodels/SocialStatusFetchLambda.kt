package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

class SocialStatusFetchLambda(private val viewModel: BaseViewModel, private val playerId: String) {
    /**
     * Returns the repository's lookupByName result for playerId unchanged.
     */
    suspend fun invoke(): NetflixResult<SocialOperationResult> {
        return viewModel.socialRepo.lookupByName(playerId)
    }
}
