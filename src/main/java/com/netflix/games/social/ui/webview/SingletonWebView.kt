/*
 * Hosts one shared web view that runs the social web bridge page and drives it by evaluating
 * JavaScript calls on window.webBridge. Navigation methods build a script, often from a
 * ViewOpenRequest or WebBridgeInitConfig rendered as JSON, and run it. goBack and onNrtsEvent
 * first switch to the main dispatcher, while the other script methods must already be called on
 * the web view's thread. Bridge health is published as a BridgeStatus state flow, which
 * prepForNewBridge resets to NONE and retrySetup sets to ERROR after two retries.
 * initializeWebClient stores the gameplaySessionId, and checkIfGameplaySessionIdChanged then uses
 * it so that only a changed ID is sent.
 */
package com.netflix.games.social.ui.webview

import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.Insets
import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.util.WebUtils
import com.netflix.nfgsdk.R
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SingletonWebView(context: MutableContextWrapper) : WebView(context),
    SocialWebBridge2 {

    companion object : LogContext("nf_SingletonWebView") {
        /**
         * Volatile so that a thread reading a non-null instance outside the lock in getInstance
         * also sees the fully built view.
         */
        @Volatile
        internal var instance: SingletonWebView? = null
    }

    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failing child coroutine, such as a
     * retry, does not cancel the others launched here.
     */
    @JvmField
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This is the public mutable backing flow; getSocialWebBridgeStatus hands it out typed as a
     * read-only StateFlow.
     */
    val _socialWebViewBridgeStatus = MutableStateFlow<BridgeStatus>(BridgeStatus.NONE)
    /**
     * With no replay and a one-slot extra buffer that drops the oldest value, tryEmit never
     * suspends or fails. A slow collector sees only the newest pending state, and states emitted
     * while nothing collects are lost.
     */
    internal val viewStateFlow = MutableSharedFlow<ViewState>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This bridge's listener lists hold bridgeListener and webBridgeListener until
     * prepForNewBridge removes both and clears this field.
     */
    internal var currentBridge: SocialWebBridge? = null
    internal val bridgeListener = WebClientListener(this)
    internal val webBridgeListener = SocialViewListener(this)
    /**
     * Counts the retries launched by retrySetup; resetBridge sets it back to zero, while
     * prepForNewBridge leaves it unchanged.
     */
    internal var retryCount = 0
    var gameplaySessionId: String? = null
    internal var bridgeJob: Job? = null

    override fun getSocialWebBridgeStatus(): StateFlow<BridgeStatus> {
        return _socialWebViewBridgeStatus
    }

    init {
        Log.debug(SingletonWebViewCompanion.logTag, "SingletonWebView init")
        with(settings) {
            WebUtils.applySecureSettings(this)
        }
        // A plain WebViewClient keeps page navigation inside this view instead of handing links to
        // another app.
        webViewClient = WebViewClient()
        // Content behind the view shows through wherever the page draws nothing.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Returns a fixed resource ID no matter what setId was given, so lookups find the shared view
     * under the same ID.
     */
    override fun getId(): Int {
        return R.id.social_webview
    }

    /**
     * Allows two retries. With retryCount at 0 and then 1, a delayedRetry is launched and the
     * count rises to 1 and then 2. A third call finds 2 and emits ERROR instead. The count rises
     * as soon as the retry is launched, not when it finishes.
     */
    fun retrySetup() {
        if (retryCount < 2) {
            scope.launch(exceptionHandler) {
                delayedRetry()
            }
            retryCount++
        } else {
            Log.debug(SingletonWebViewCompanion.logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            _socialWebViewBridgeStatus.tryEmit(BridgeStatus.ERROR)
        }
    }

    /**
     * Opens the report sheet for the given player through a ViewOpenRequest whose params hold
     * playerId. Like the other openView helpers, it calls evaluateJavascript directly, so it must
     * run on the web view's thread.
     */
    fun reportPlayer(playerId: String) {
        Log.debug(SingletonWebViewCompanion.logTag, "gotToReportPlayerCard $playerId")
        val params = JSONObject()
        params.put("playerId", playerId)
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.REPORT_PLAYER_SHEET, params)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenReportPlayerActionSheetScript: $script")
        evaluateJavascript(script, null)
    }

    // Detaches the current bridge from this web view and resets the bridge state.
    fun resetBridge() {
        // Zeroing the count after the bridge is detached gives a later retrySetup two fresh
        // attempts.
        prepForNewBridge()
        retryCount = 0
        Log.debug(SingletonWebViewCompanion.logTag, "done cleaning up")
    }

    // Detaches the current bridge from this web view, keeping the retry count.
    internal fun prepForNewBridge() {
        Log.debug(SingletonWebViewCompanion.logTag, "reset _socialWebViewBridgeStatus NONE")
        // StateFlow.tryEmit always succeeds, so NONE is published before the old bridge is torn
        // down.
        _socialWebViewBridgeStatus.tryEmit(BridgeStatus.NONE)
        // When no bridge was set there is nothing to detach, and the JavaScript interface is left
        // as it is.
        currentBridge?.let { bridge ->
            Log.debug(SingletonWebViewCompanion.logTag, "cleanup previous bridge $bridge")
            // Removing the named interface stops page scripts from calling into the old bridge.
            removeJavascriptInterface("nfandroid")
            bridge.clientListeners.remove(bridgeListener)
            bridge.viewListeners.remove(webBridgeListener)
        }
        currentBridge = null
    }

    override fun getViewState(): MutableSharedFlow<ViewState> {
        return viewStateFlow
    }

    override fun goBack() {
        Log.debug(SingletonWebViewCompanion.logTag, "goBack")
        // evaluateJavascript must run on the web view's UI thread, so the call moves from the IO
        // scope onto Main.
        scope.launch(Dispatchers.Main) {
            val script = "window.webBridge.social.goBack()"
            Log.debug(WebBridgeHelper.INSTANCE.logTag, "getGoBackScript: $script")
            evaluateJavascript(script, null)
        }
    }

    /**
     * Sends top and bottom safe-area insets in dp to the page as CSS custom properties. Left and
     * right are always 0px. Top and bottom stay 0 below Android 10 or when the display reports no
     * cutout.
     */
    fun setUpSafeArea(systemBarInsets: Insets) {
        var safeAreaTop = 0
        var safeAreaBottom = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Get the display's cutout if it exists
            val cutout = this.display?.cutout
            Log.debug(
                SingletonWebViewCompanion.logTag,
                "system bar insets left ${systemBarInsets.left} right ${systemBarInsets.right} "
                        + "top ${systemBarInsets.top} bottom ${systemBarInsets.bottom}"
            )
            Log.debug(
                SingletonWebViewCompanion.logTag,
                "cutout left ${cutout?.safeInsetLeft} right ${cutout?.safeInsetRight} "
                        + "top ${cutout?.safeInsetTop} bottom ${cutout?.safeInsetBottom}"
            )

            if (cutout != null) {
                // Get the display's waterfall (curved edge) insets
                val roundedCorners = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        cutout.waterfallInsets
                    } else {
                        // Just a fallback for Android < 11
                        android.graphics.Insets.NONE
                    }

                // The top and bottom insets are the larger of the cutout and waterfall insets,
                // minus the area already covered by the system bars.
                safeAreaTop = maxOf(cutout.safeInsetTop,
                    roundedCorners.top) - systemBarInsets.top
                safeAreaBottom = maxOf(cutout.safeInsetBottom,
                    roundedCorners.bottom) - systemBarInsets.bottom

                // Convert device pixels to density-independent pixels
                val density =  resources.displayMetrics.density

                // Example: a cutout top of 120 px, a waterfall top of 0 and a status bar of 80 px
                // give 40 px, which is 20 dp at density 2.0. A bar taller than the cutout gives a
                // negative value, which the clamp turns into 0.
                safeAreaTop = (max(safeAreaTop, 0) / density).roundToInt()
                safeAreaBottom = (max(safeAreaBottom, 0) / density).roundToInt()
            }
        }

        Log.debug(
            SingletonWebViewCompanion.logTag,
            "results top $safeAreaTop right 0 bottom $safeAreaBottom left 0"
        )

        // The properties are set on the root element, so every CSS rule in the page can inherit
        // them.
        val safeAreaInsetsScript = """
                document.documentElement.style.setProperty('--android-safe-area-inset-left', '0px');
                document.documentElement.style.setProperty('--android-safe-area-inset-right', '0px');
                document.documentElement.style.setProperty('--android-safe-area-inset-top', '${safeAreaTop}px');
                document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${safeAreaBottom}px');
                """.trimIndent()
        evaluateJavascript(safeAreaInsetsScript) {
            Log.verbose(
                SingletonWebViewCompanion.logTag,
                "done setting up safe area"
            )
        }
    }

    /**
     * Builds a new handler on each read. It only logs uncaught exceptions from coroutines launched
     * with it, so they do not crash the process.
     */
    internal val exceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            Log.debug(SingletonWebViewCompanion.logTag, "uncaught coroutine exception $throwable")
        }

    /**
     * Runs setupWebView on the main dispatcher and suspends until it returns, so callers in the IO
     * scope can await it.
     */
    internal suspend fun runOnMainThread() {
        withContext(Dispatchers.Main) {
            setupWebView()
        }
    }

    fun initializeWebClient(initConfig: WebBridgeInitConfig) {
        Log.debug(SingletonWebViewCompanion.logTag, "initializeWebClient")
        // The ID is stored before init is sent, so checkIfGameplaySessionIdChanged will not send
        // the same ID again.
        gameplaySessionId = initConfig.gameplaySessionId
        // WebBridgeInitConfig.toString yields JSON object text, which the script passes as a
        // JavaScript object literal.
        val script = "window.webBridge.init($initConfig)"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getInitWebBridgeScript: $script")
        evaluateJavascript(script, null)
    }

    fun goToFriendsList() {
        Log.debug(SingletonWebViewCompanion.logTag, "goToFriendsList")
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.FRIENDS_LIST, null)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenFriendsListScript: $script")
        evaluateJavascript(script, null)
    }

    fun openBlockPlayerSheet(playerId: String) {
        Log.debug(SingletonWebViewCompanion.logTag, "gotToBlockPlayerCard $playerId")
        val params = JSONObject()
        params.put("playerId", playerId)
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.BLOCK_PLAYER_SHEET, params)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenBlockPlayerActionSheetScript: $script")
        evaluateJavascript(script, null)
    }

    fun goToBlockedPlayers() {
        Log.debug(SingletonWebViewCompanion.logTag, "goToBlockedPlayers")
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.BLOCKED_LIST, null)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenBlockedPlayersScript: $script")
        evaluateJavascript(script, null)
    }

    /**
     * Returns true only when a script was sent. Example: with the bridge READY and "abc" stored,
     * "abc" returns false, while "def" stores "def", sends onGameplaySessionIdChange("def") and
     * returns true. When both the stored and the new ID are null, the check falls through and
     * sends an empty string on every call.
     */
    fun checkIfGameplaySessionIdChanged(sessionId: String?): Boolean {
        // Avoid sending the same gameplaySessionId to the web view more than once.
        if (getSocialWebBridgeStatus().value != BridgeStatus.READY) {
            Log.debug(SingletonWebViewCompanion.logTag, "checkIfGameplaySessionIdChanged: not sending gameplaySessionId, bridge not ready")
            return false
        } else if (gameplaySessionId != null && gameplaySessionId == sessionId) {
            Log.debug(SingletonWebViewCompanion.logTag, "checkIfGameplaySessionIdChanged: not sending gameplaySessionId (${sessionId}), current ID matches")
            return false
        } else {
            gameplaySessionId = sessionId
            Log.debug(SingletonWebViewCompanion.logTag, "checkIfGameplaySessionIdChanged: sending new gameplaySessionId ($sessionId) to web view ")
            // quote escapes the ID into a quoted string literal, and a null ID is sent as an empty
            // string.
            val script = "window.webBridge.social.onGameplaySessionIdChange(${org.json.JSONObject.quote(sessionId ?: "")})"
            Log.debug(WebBridgeHelper.INSTANCE.logTag, "getGameplaySessionIdChangeScript: $script")
            evaluateJavascript(script, null)
            return true
        }
    }

    /**
     * Can be called from any thread. The event's JSON text goes straight into the call as an
     * object literal, and the script runs later on Main.
     */
    fun onNrtsEvent(event: org.json.JSONObject) {
        Log.debug(SingletonWebViewCompanion.logTag, "onNRTSEvent $event")
        scope.launch(Dispatchers.Main) {
            val script = "window.webBridge.social.onNRTSEvent($event)"
            Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOnNRTSEventScript: $script")
            evaluateJavascript(script, null)
        }
    }

    /**
     * Opens the action sheet for one player; its params carry only playerId.
     */
    fun goToPlayerCard(playerId: String) {
        Log.debug(SingletonWebViewCompanion.logTag, "goToPlayerCard $playerId")
        val params = JSONObject()
        params.put("playerId", playerId)
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.ACTION_SHEET, params)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenSocialActionSheetScript: $script")
        evaluateJavascript(script, null)
    }

    fun goToOnlineVisibility() {
        Log.debug(SingletonWebViewCompanion.logTag, "goToOnlineVisibility")
        val script = "window.webBridge.social.openView(${ViewOpenRequest(ViewType.PRIVACY_SETTINGS, null)})"
        Log.debug(WebBridgeHelper.INSTANCE.logTag, "getOpenOnlineVisibilityScript: $script")
        evaluateJavascript(script, null)
    }
}
