/*
 * Routes UI events for SocialViewModel: a search-by-handle click runs a search in the view model's
 * scope, other SocialEvent types do nothing here, and all other events go to the base handler. A
 * search shows LoadingSocialState, refuses the player's own handle, then opens the found player's
 * profile and turns errors into Fail or a load-error state.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.games.Error
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnSearchByHandleClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal class UiEventDispatcher(
  private val viewModel: SocialViewModel
) : UiEventHandler {
  override fun onUiEvent(uiEvent: UiEvent) {
    when (uiEvent) {
      is SocialEvent -> {
        when (uiEvent) {
          is OnSearchByHandleClick -> {
            val handle = uiEvent.handle
            with(viewModel) {
              // Cancel the earlier search so only the newest click goes on to emit.
              searchJob?.cancel()
              searchJob = viewModelScope.launch {
                try {
                  uiState.emit(LoadingSocialState)
                  // Can't search player's own handle
                  if (handle.equals(socialRepo.userAgent.currentProfile?.fullHandle, ignoreCase = true)) {
                    // If there is no current profile, the comparison is false and the search goes
                    // on.
                    uiState.emit(Fail(Error(-6005, "Player can't search for their own handle")))
                    return@launch
                  }

                  val result = socialRepo.findPlayerByHandle(handle)

                  // Open profile
                  result.data?.id?.let { newId ->
                    uiState.emit(DefaultSocialState)
                    // Data and error are checked apart, so a result carrying both opens the
                    // profile and then also sets an error state.
                    openPlayerBottomSheet(newId)
                  }

                  // Handle errors
                  result.error?.let { error ->
                    when (error.code) {
                      -6003 -> uiState.emit(Fail(Error(error.code, error.message)))
                      else -> {
                        // Any code but -6003 resets the screen and reports through emitError
                        // instead of Fail.
                        uiState.emit(DefaultSocialState)
                        emitError(LoadErrorState(true, error.code))
                      }
                    }
                  }
                } catch (e: CancellationException) {
                  // A cancelled search, such as one replaced by a newer click, leaves the state to
                  // the newer search.
                  throw e
                }
              }
            }
          }
        }
      }
      else -> viewModel.baseEventHandler.onUiEvent(uiEvent)
    }
  }
}
