/*
 * Fetches one player by id and stores it in the view model's playerState, with no job cancelled
 * and no view attached. Null data instead emits a load error, with a possibly null code, carrying
 * a socials player sheet dismiss event.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialsPlayerBottomSheetDismiss

/**
 * Lambda to request the display information for the social player
 */
internal class LoadPlayerState(
    private val viewModel: BaseViewModel,
    private val playerId: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.socialRepo.fetchPlayer(playerId)
        result.data?.let { data ->
            viewModel.playerState.value = LoadedSocialState(data)
        } ?: run {
            viewModel.emitError(
                LoadErrorState(
                    result.error?.code,
                    OnSocialsPlayerBottomSheetDismiss(true),
                ),
            )
        }
    }
}
