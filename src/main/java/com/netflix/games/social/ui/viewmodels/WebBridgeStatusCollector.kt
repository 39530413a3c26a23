/*
 * Watches the bridge status flow from the view model's socialWebView and turns each status into a
 * view event or a view-model call, after a debug log of the status. Like collectViewState, it
 * suspends until the flow ends or its coroutine is cancelled.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.mediaclient.Log

class WebBridgeStatusCollector(
    private val viewModel: SocialWebViewModel,
) {
    suspend fun collectBridgeStatus() {
            viewModel.socialWebView.getSocialWebBridgeStatus().collect { socialWebBridgeStatus ->
                Log.debug(SocialWebViewModel.logTag.logTag, "socialWebBridgeStatus: $socialWebBridgeStatus")
                when (socialWebBridgeStatus) {
                    // NONE and READY_FOR_INIT cause nothing beyond logging.
                    BridgeStatus.NONE -> {
                        // do nothing
                    }

                    // ERROR is set when the auto-login token can't be had.
                    BridgeStatus.ERROR -> {
                        viewModel.viewEvents.tryEmit(AutoLoginFailedEvent)
                    }

                    BridgeStatus.LOADING -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialWebBridgeStatus: LOADING -- setSpinnertimer")
                        // LOADING starts the spinner timer; the ViewStateReady branch of
                        // ViewStateCollector cancels spinnerJob once the page reports it is ready.
                        viewModel.startSpinnerTimer()
                    }

                    BridgeStatus.READY -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialWebBridgeStatus: READY load pending action if any")
                        // pendingLoad is invoked if it is set but is not cleared here, so each
                        // READY status runs it again.
                        viewModel.pendingLoad?.let { it() }
                    }

                    BridgeStatus.READY_FOR_INIT -> {
                        Log.debug(SocialWebViewModel.logTag.logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
                    }

                    BridgeStatus.TIMED_OUT -> {
                        viewModel.viewEvents.tryEmit(TimeoutEvent)
                    }
                }
            }
    }
}
