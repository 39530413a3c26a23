/*
 * Fetches one player by id through the view model's social repository. With data it cancels
 * playerProfileJob and stores the construction view paired with the loaded player in
 * playerProfileState. Without data it emits a load error carrying a block confirmation dismiss
 * event.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockConfirmationBottomSheetDismiss

/**
 * Lambda to request the player display profile
 */
internal class LoadPlayerProfile(
    private val viewModel: BaseViewModel,
    private val playerId: String,
    private val parentView: AppView,
) {
    suspend operator fun invoke() {
        val result = viewModel.socialRepo.fetchPlayer(playerId)
        result.data?.let { data ->
            viewModel.apply {
                // cancel any running profile job
                playerProfileJob?.cancel()
                playerProfileState.value = parentView to LoadedSocialState(data)
            }
        } ?: run {
            viewModel.emitError(
                LoadErrorState(result.error?.code, OnBlockConfirmationBottomSheetDismiss(true)),
            )
        }
    }
}
