/*
 * Fetches one player by id from the view model's social repository and, when data comes back,
 * publishes it as the friend profile state paired with the view given at construction. Otherwise
 * it emits a load error carrying the error code, which may be null, and a report confirmation
 * dismiss event.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnReportConfirmationBottomSheetDismiss

/**
 * Lambda to request the friend display profile
 */
internal class LoadFriendProfile(
    private val viewModel: BaseViewModel,
    private val playerId: String,
    private val parentView: AppView,
) {
    suspend operator fun invoke() {
        val result = viewModel.socialRepo.fetchPlayer(playerId)
        result.data?.let { data ->
            viewModel.apply {
                // cancel any running profile job
                friendProfileJob?.cancel()
                friendProfileState.value = parentView to LoadedSocialState(data)
            }
        } ?: run {
            viewModel.emitError(
                LoadErrorState(
                    result.error?.code,
                    OnReportConfirmationBottomSheetDismiss(true),
                ),
            )
        }
    }
}
