/*
 * Lets an activity open screens of a shared social web view. Two collectors launched in init map
 * the bridge status and the page's view state onto viewEvents. loadSocialView turns a
 * SocialViewType and an optional player id into one navigation call on the bridge. If the bridge
 * is not READY at call time, the navigation is wrapped in pendingLoad rather than run; otherwise
 * it is launched on the main dispatcher at once. Both paths restart a spinner timer that emits
 * LoadingEvent unless it is cancelled or replaced first.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.SocialWebBridge2
import com.netflix.mediaclient.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Turns bridge status and view state into one-shot UI events, and holds load requests until the
 * bridge is READY. Navigation needs socialWebView to be a SingletonWebView, or it throws
 * ClassCastException.
 */
class SocialWebViewModel(
   val socialWebView: SocialWebBridge2
) : ViewModel() {
    /**
     * Navigation runs on mainDispatcher; the init collectors and the spinner timer run on
     * defaultDispatcher.
     */
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * A replay of one hands the latest event to a collector that subscribes late, and the extra
     * buffer slot gives tryEmit room for one more event before it returns false while collectors
     * lag.
     */
    internal val viewEvents = MutableSharedFlow<WebViewEvent>(1, 1)
    val viewEventsFlow: SharedFlow<WebViewEvent> = viewEvents.asSharedFlow()
    /**
     * Taken once from the bridge when the view model is built.
     */
    val viewState = socialWebView.getViewState()
    /**
     * At most one timer is tracked: startSpinnerTimer cancels the previous job before storing a
     * new one, so repeated calls push the LoadingEvent back rather than stacking them.
     */
    internal var spinnerJob: Job? = null
    // Load request queued until the web bridge is ready
    internal var pendingLoad: (() -> Unit)? = null
    init {
        // The bridge status and the page's view state each map to view events; see the two
        // collectors.
        viewModelScope.launch(defaultDispatcher) {
            WebBridgeStatusCollector(this@SocialWebViewModel).collectBridgeStatus()
        }
        viewModelScope.launch(defaultDispatcher) {
            ViewStateCollector(this@SocialWebViewModel).collectViewState()
        }
    }

    companion object {
        /**
         * The logTag property of this LogContext supplies the tag string used by the debug logs
         * here.
         */
        val logTag = SocialWebViewLogTag
    }

    fun startSpinnerTimer() {
        Log.debug(logTag.logTag, "set spinner timer, show spinner if not ready in 2 seconds")
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(defaultDispatcher) {
            // Waits 1500 ms, and only a job still alive then emits LoadingEvent, so cancelling
            // spinnerJob in time keeps the spinner hidden.
            delay(1500L)
            viewEvents.tryEmit(LoadingEvent)
        }
    }

    fun loadSocialView(viewType: SocialViewType, playerId: String?) {
        // Reads the current status once; every status other than READY takes the queued path.
        if (socialWebView.getSocialWebBridgeStatus().value != BridgeStatus.READY) {
            // The timer starts now so the spinner can appear while the request waits.
            startSpinnerTimer()
            Log.debug(
                logTag.logTag,
                "activity requested loadView, bridge not ready, queue action and setSpinnerTimer"
            )
            // Overwrites any earlier queued request, so only the latest one survives. When
            // something invokes it, it launches the navigation, clears pendingLoad and restarts
            // the spinner timer.
            pendingLoad = {
                "loadSocialView: $viewType and setspinnertimer".let {
                    Log.debug(logTag.logTag, it)
                    // Launched rather than run inline, so the call itself never navigates
                    // synchronously; the switch runs on the main dispatcher.
                    viewModelScope.launch(mainDispatcher) {
                        when (viewType) {
                            // Both profile types open the friends list, as does the activity's FRIENDS_LIST; its
                            // PRIVACY_SETTINGS open the online visibility view (below).
                            SocialViewType.PUBLIC_PROFILE, SocialViewType.FRIENDS_LIST -> {
                                (socialWebView as SingletonWebView).goToFriendsList()
                            }

                            SocialViewType.PRIVATE_PROFILE -> {
                                (socialWebView as SingletonWebView).goToFriendsList()
                            }

                            // PLAYER_ACTION, BLOCK_PLAYER and REPORT_PLAYER need playerId; with
                            // null they only log an error, yet the spinner timer is still
                            // restarted afterwards.
                            SocialViewType.PLAYER_ACTION -> {
                                if (playerId != null) {
                                    (socialWebView as SingletonWebView).goToPlayerCard(playerId)
                                } else {
                                    Log.error(
                                        "SdkBaseActivity",
                                        "Player ID is missing for player action view"
                                    )
                                }

                            }

                            // FRIEND_REQUESTS shares the online visibility screen with
                            // PRIVACY_SETTINGS rather than having its own destination.
                            SocialViewType.FRIEND_REQUESTS, SocialViewType.PRIVACY_SETTINGS -> {
                                (socialWebView as SingletonWebView).goToOnlineVisibility()

                            }

                            SocialViewType.BLOCKED_PLAYERS -> {
                                (socialWebView as SingletonWebView).goToBlockedPlayers()
                            }

                            SocialViewType.BLOCK_PLAYER -> {
                                if (playerId != null) {
                                    (socialWebView as SingletonWebView).openBlockPlayerSheet(playerId)
                                } else {
                                    Log.error(
                                        "SdkBaseActivity",
                                        "Player ID is missing for block player action view"
                                    )
                                }

                            }

                            SocialViewType.REPORT_PLAYER -> {
                                if (playerId != null) {
                                    (socialWebView as SingletonWebView).reportPlayer(playerId)
                                } else {
                                    Log.error(
                                        "SdkBaseActivity",
                                        "Player ID is missing for report player action view"
                                    )
                                }
                            }

                            else -> {
                                // Any view type not named above lands here and only logs.
                                Log.error("SdkBaseActivity", "Unknown view type: $viewType")
                            }
                        }
                    }
                }
                pendingLoad = null
                startSpinnerTimer()
            }
        } else {
            "loadSocialView: $viewType and setspinnertimer".let {
                Log.debug(logTag.logTag, it)
                // Same mapping as the queued branch, launched at once because the bridge is
                // already READY.
                viewModelScope.launch(mainDispatcher) {
                    when (viewType) {
                        SocialViewType.PUBLIC_PROFILE, SocialViewType.FRIENDS_LIST -> {
                            (socialWebView as SingletonWebView).goToFriendsList()
                        }

                        SocialViewType.PRIVATE_PROFILE -> {
                            (socialWebView as SingletonWebView).goToFriendsList()
                        }

                        SocialViewType.PLAYER_ACTION -> {
                            if (playerId != null) {
                                (socialWebView as SingletonWebView).goToPlayerCard(playerId)
                            } else {
                                Log.error(
                                    "SdkBaseActivity",
                                    "Player ID is missing for player action view"
                                )
                            }

                        }

                        SocialViewType.FRIEND_REQUESTS, SocialViewType.PRIVACY_SETTINGS -> {
                            (socialWebView as SingletonWebView).goToOnlineVisibility()

                        }

                        SocialViewType.BLOCKED_PLAYERS -> {
                            (socialWebView as SingletonWebView).goToBlockedPlayers()
                        }

                        SocialViewType.BLOCK_PLAYER -> {
                            if (playerId != null) {
                                (socialWebView as SingletonWebView).openBlockPlayerSheet(playerId)
                            } else {
                                Log.error(
                                    "SdkBaseActivity",
                                    "Player ID is missing for block player action view"
                                )
                            }

                        }

                        SocialViewType.REPORT_PLAYER -> {
                            if (playerId != null) {
                                (socialWebView as SingletonWebView).reportPlayer(playerId)
                            } else {
                                Log.error(
                                    "SdkBaseActivity",
                                    "Player ID is missing for report player action view"
                                )
                            }
                        }

                        else -> {
                            Log.error("SdkBaseActivity", "Unknown view type: $viewType")
                        }
                    }
                }
            }
            // Drops a request queued earlier while the bridge was not ready, so a later invocation
            // of pendingLoad cannot repeat an older navigation.
            pendingLoad = null
            // Restarted on direct loads too; LoadingEvent fires 1500 ms later unless spinnerJob is
            // cancelled first.
            startSpinnerTimer()
        }
    }
}
