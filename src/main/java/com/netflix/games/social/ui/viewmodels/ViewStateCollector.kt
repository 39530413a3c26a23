/*
 * Maps each state from the view model's viewState flow to a one-shot event on viewEvents, logging
 * the state name first. collectViewState suspends while it collects and returns only when the flow
 * completes or its coroutine is cancelled. The result of each tryEmit is ignored, so an event the
 * flow does not accept is not retried.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.webview.ViewStateAlert
import com.netflix.games.social.ui.webview.ViewStateClose
import com.netflix.games.social.ui.webview.ViewStateGoToGame
import com.netflix.games.social.ui.webview.ViewStateNone
import com.netflix.games.social.ui.webview.ViewStateReady
import com.netflix.mediaclient.Log

class ViewStateCollector(
    private val viewModel: SocialWebViewModel,
) {
    suspend fun collectViewState() {
            viewModel.viewState.collect { webViewState ->
                when (webViewState) {
                    ViewStateReady -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialViewState: VIEW_READY")
                        // The spinner job is cancelled before RenderSuccessEvent goes out; the
                        // safe call makes this a no-op when no timer was started.
                        viewModel.spinnerJob?.cancel()
                        viewModel.viewEvents.tryEmit(RenderSuccessEvent)
                    }

                    ViewStateClose -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialViewState: CLOSE")
                        viewModel.viewEvents.tryEmit(FinishEvent)
                    }

                    // GO_TO_GAME ends with FinishNetflixActivitiesEvent, while CLOSE sends the
                    // plain FinishEvent.
                    ViewStateGoToGame -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialViewState: GO_TO_GAME")
                        viewModel.viewEvents.tryEmit(FinishNetflixActivitiesEvent)
                    }
                    is ViewStateAlert -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialViewState: SHOW_ALERT")
                        // consume() hands the alert out once, so a replayed state shows nothing.
                        viewModel.viewEvents.tryEmit(ShowAlertEvent(webViewState.consume()))
                    }

                    is ViewStateNone -> {
                        // NONE only logs and sends no event.
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialViewState: NONE")
                    }
                }
            }
    }
}
