package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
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
 * bridge is READY. socialWebView must be a SingletonWebView, or construction throws
 * ClassCastException.
 */
class SocialWebViewModel(
   val socialWebView: SocialWebBridge2
) : ViewModel() {
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Replay of 1 gives a late collector the last event. tryEmit drops an event and returns false
     * only when a slow collector has filled both slots.
     */
    private val viewEvents = MutableSharedFlow<SocialUiEvent>(1, 1)
    val viewEventsFlow: SharedFlow<SocialUiEvent> = viewEvents.asSharedFlow()
    val viewState = (socialWebView as SingletonWebView).viewState
    private var spinnerJob: Job? = null
    // Load request queued until the web bridge is ready
    private var pendingLoad: (() -> Unit)? = null
    init {
        // Every READY restarts a 2-second timer that closes the loading spinner, replacing any
        // pending spinner timer.
        viewModelScope.launch(defaultDispatcher) {
            (socialWebView as SingletonWebView).socialWebBridgeStatus.collect {
                Log.debug(logTag.logTag, "webview bridge: $it")
                if (it == BridgeStatus.READY) {
                    Log.debug(logTag.logTag, "webview bridge: $it and set spinnertimer")
                    spinnerJob?.cancel()
                    spinnerJob = viewModelScope.launch(defaultDispatcher) {
                        delay(TimeUnit.SECONDS.toMillis(2))
                        viewEvents.tryEmit(LoadingClosedEvent)
                    }
                }
                // The queued load runs only on READY. It clears pendingLoad itself, so a repeated
                // READY does not load again.
                val load = pendingLoad
                if (load != null && it == BridgeStatus.READY) {
                    load()
                }
            }
        }

        // Unlike the timers, emit here suspends while the buffer is full, so view-state events are
        // not dropped.
        viewModelScope.launch(defaultDispatcher) {
            viewState.collect {
                Log.debug(logTag.logTag, "view state: $it")

                when (it) {
                    is SocialViewStateGame -> {
                        Log.debug(logTag.logTag, "webview bridge: game $it")
                        if (it.cardType == Playcard.CardType.ReportPlayerSheet) {
                            viewEvents.emit(ReportEvent)
                        } else if (it.cardType == Playcard.CardType.BlockPlayerDataSheet) {
                            viewEvents.emit(BlockPlayerEvent)
                        }
                    }

                    is SocialViewStateFriendsList -> {
                        Log.debug(logTag.logTag, "webview bridge: friendslist $it")
                        if (it.action == Playcard.Action.BlockPlayerConfirmation) {
                            viewEvents.emit(BlockConfirmationEvent)
                        }
                    }

                    is SocialViewStateLoading -> {
                        Log.debug(logTag.logTag, "webview bridge: loading $it and cancel spinner")
                        // Cancels any pending show or close timer, then shows the spinner at once.
                        spinnerJob?.cancel()
                        viewEvents.tryEmit(LoadingEvent)
                    }

                    is SocialViewStateError -> {
                        // Errors are only logged; no event is emitted.
                        Log.debug(logTag.logTag, "webview bridge: error $it")
                    }
                }
            }
        }
    }

    companion object {
        val logTag = SocialWebViewLogTag
    }

    /**
     * Emits LoadingEvent after 1500 ms unless the job is cancelled first by a Loading view state,
     * a READY status or another call.
     */
    fun startSpinnerTimer() {
        Log.debug(logTag.logTag, "set spinner timer, show spinner if not ready in 2 seconds")
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(defaultDispatcher) {
            delay(1500L)
            viewEvents.tryEmit(LoadingEvent)
        }
    }

    /**
     * If the bridge is not READY, the navigation is stored in pendingLoad and run by the status
     * collector. A second request before READY replaces the first, so only the latest runs.
     */
    fun loadSocialView(viewType: SocialViewType, playerId: String?) {
        if ((socialWebView as SingletonWebView).socialWebBridgeStatus.value != BridgeStatus.READY) {
            startSpinnerTimer()
            Log.debug(
                logTag.logTag,
                "activity requested loadView, bridge not ready, queue action and setSpinnerTimer"
            )
            // viewType and playerId are captured now and used when READY arrives, which may be
            // much later.
            pendingLoad = {
                "loadSocialView: $viewType and setspinnertimer".let {
                    Log.debug(logTag.logTag, it)
                    // The status collector calls this lambda on Default, so navigation is launched
                    // on Main.
                    viewModelScope.launch(mainDispatcher) {
                        when (viewType) {
                            // Both profile types open the friends list.
                            SocialViewType.PUBLIC_PROFILE -> {
                                (socialWebView as SingletonWebView).goToFriendsList()
                            }

                            SocialViewType.PRIVATE_PROFILE -> {
                                (socialWebView as SingletonWebView).goToFriendsList()
                            }

                            SocialViewType.PLAYER_ACTION -> {
                                // View types that need a player skip navigation and log an error
                                // when playerId is null.
                                if (playerId != null) {
                                    (socialWebView as SingletonWebView).goToPlayerCard(playerId)
                                } else {
                                    Log.error(
                                        "SdkBaseActivity",
                                        "Player ID is missing for player action view"
                                    )
                                }

                            }

                            SocialViewType.FRIEND_REQUESTS -> {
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
                                // The spinner timer is still restarted after this, so the spinner
                                // can show even though nothing loads.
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
                viewModelScope.launch(mainDispatcher) {
                    when (viewType) {
                        SocialViewType.PUBLIC_PROFILE -> {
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

                        SocialViewType.FRIEND_REQUESTS -> {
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
            // Clears any load queued earlier while the bridge was not ready, so it will not run on
            // the next READY.
            pendingLoad = null
            // The spinner shows if no Loading or READY event cancels this timer within 1500 ms.
            startSpinnerTimer()
        }
    }
}
