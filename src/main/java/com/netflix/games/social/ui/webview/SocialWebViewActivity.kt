/*
 * Shows social pages in a shared web view. The companion launchers pack a view type, an optional
 * player id and a background flag into intent extras, and onCreate and onNewIntent read them back
 * to ask the view model to load that view. onCreate attaches the web view from
 * SingletonWebViewCompanion and repoints its wrapper context at this activity. It also applies
 * restrictive settings, registers a display listener and starts an event-collecting coroutine on a
 * main-thread scope. onDestroy undoes each of those steps.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.pm.ApplicationInfo
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.viewmodels.SocialWebViewModel
import com.netflix.games.social.ui.viewmodels.SocialWebViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.nfgsdk.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Hosts the shared SingletonWebView. It is attached to this activity's container on create
 * and detached on finish.
 */
class SocialWebViewActivity : SdkBaseActivity() {

    /**
     * Read from the intent in onCreate; picks the SDK background and the fade animations in both
     * onCreate and finish.
     */
    private var displayBackground: Boolean = false
    internal var isVisible: Boolean = true
    private lateinit var webViewContainer: FrameLayout
    internal lateinit var progressBar: ProgressBar
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var webView: SingletonWebView
    internal lateinit var socialWebViewViewModel: SocialWebViewModel
    private lateinit var displayListener: DisplayChangeListener
    private lateinit var displayManager: DisplayManager
    /**
     * Runs on the main dispatcher; cancelled in onDestroy, which stops the coroutines launched in
     * onCreate and onBackPressed.
     */
    private val scope = MainScope()

    /**
     * The companion is also the LogContext whose logTag the log calls below use.
     */
    companion object IntentLauncher : LogContext("nf_SocialWebviewActivity") {
        // List-style screens need no player id and fade in over the SDK background.
        fun launchBlockedPlayers(context: Context) =
            context.startActivity(
                createIntent(
                    context,
                    SocialViewType.BLOCKED_PLAYERS,
                    displayBackground = true
                )
            )

        fun launchFriendsList(context: Context) =
            context.startActivity(
                createIntent(
                    context,
                    SocialViewType.FRIENDS_LIST,
                    displayBackground = true
                )
            )

        fun launchPrivacySettings(context: Context) =
            context.startActivity(
                createIntent(
                    context,
                    SocialViewType.PRIVACY_SETTINGS,
                    displayBackground = true
                )
            )

        // Player-scoped screens demand a player id and show no background; flags is assigned, not
        // OR-ed, which is harmless because createIntent sets no flags.
        fun launchPlayerAction(context: Context, playerId: String) =
            context.startActivity(
                createIntent(
                    context,
                    view = SocialViewType.PLAYER_ACTION,
                    playerId = playerId,
                    requirePlayerId = true
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )

        fun launchReportPlayer(context: Context, playerId: String) =
            context.startActivity(
                createIntent(
                    context,
                    view = SocialViewType.REPORT_PLAYER,
                    playerId = playerId,
                    requirePlayerId = true
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )

        fun launchBlockPlayer(context: Context, playerId: String) =
            context.startActivity(
                createIntent(
                    context,
                    view = SocialViewType.BLOCK_PLAYER,
                    playerId = playerId,
                    requirePlayerId = true
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )

        private fun createIntent(
            context: Context,
            view: SocialViewType,
            playerId: String? = null,
            requirePlayerId: Boolean = false,
            displayBackground: Boolean = false
        ): Intent {
            // Throws IllegalArgumentException when a player-scoped screen is built without an id.
            if (requirePlayerId && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }

            val intent = Intent(context, SocialWebViewActivity::class.java).apply {
                // Extra keys must match the reads in onCreate and onNewIntent.
                putExtra("extra_display_background", displayBackground)
                // Stored as a Serializable and safe-cast back on read, so an unknown type loads
                // nothing.
                putExtra("extra_social_view", view)
                // When the id is null the extra is omitted, and getStringExtra later returns null.
                if (playerId != null) {
                    putExtra("extra_player_id", playerId)
                }
            }

            // Every launch intent carries a newly generated session key.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsActivity")
            )

            return intent
        }
    }

    override fun getNetflixActivityName(): NetflixActivityName = NetflixActivityName.SocialWebViewActivity
    override fun getUiScreen(): AppView = AppView.webView
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /** Back before the page's bridge is ready: the page has no history to go back in. */
    internal fun handleBackWhenNotReady() {
        // Goes through finish, so the web view is detached as well.
        finish()
    }

    override fun finish() {
        super.finish()
        // Detaching right away frees the shared web view for another instance, since addView in
        // onCreate throws IllegalStateException if it still has a parent.
        webViewContainer.removeView(webView)
        if (displayBackground) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        Log.d(IntentLauncher.logTag, "onBackPressed")
        // Back is handled asynchronously and super.onBackPressed is never called here, so closing
        // depends on the launched action.
        scope.launch { GoBackAction(this@SocialWebViewActivity).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remote debugging of web contents is enabled only on debuggable builds where tabletFlag
        // is false.
        if (!DeviceUtil.tabletFlag && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        setContentView(R.layout.social_webview_container_activity)
        findViewById<ViewGroup>(android.R.id.content)
        // The !! throws NullPointerException if the layout lacks this id.
        webViewContainer = findViewById<FrameLayout>(R.id.webview_container)!!
        progressBar = findViewById<ProgressBar>(R.id.loading_view)!!
        // Defaults to false when the extra is absent.
        displayBackground = intent.getBooleanExtra("extra_display_background", false)

        if (displayBackground) {
            webViewContainer.setSDKBackground()
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            overridePendingTransition(0, 0)
        }

        webView = SingletonWebViewCompanion.getInstance(this)
        (webView.context as MutableContextWrapper).baseContext = this
        // The factory receives the same web view, and the provider keeps one view model per
        // activity across configuration changes.
        socialWebViewViewModel =
            ViewModelProvider(this, SocialWebViewModelFactory(webView)).get(
                SocialWebViewModel::class.java
            )
        webView.id = R.id.social_webview
        webViewContainer.addView(webView)


        // Fully transparent, so the container background shows through.
        webView.setBackgroundColor(0x00000000)

        webView.settings.apply {
            // JavaScript stays on for the page; every other setting below narrows what the page
            // can do.
            javaScriptEnabled = true

            // Disable zooming
            setSupportZoom(false)
            builtInZoomControls = false

            // Disable file access
            allowFileAccess = false
            allowUniversalAccessFromFileURLs = false

            // Disable pop-ups
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)

            // Disable content provider access
            allowContentAccess = false

            // Disable form data autofill and password saving
            saveFormData = false
            savePassword = false
        }


        displayListener = DisplayChangeListener(this)
        displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        // A null handler delivers display callbacks on the calling thread's looper, which is the
        // main thread here.
        displayManager.registerDisplayListener(displayListener, null)


        // Collection starts before the intent check, so it runs even when the activity finishes
        // straight away, until onDestroy cancels the scope.
        scope.launch { CollectEventsCoroutine(this@SocialWebViewActivity).run() }

        val receivedIntent = intent
        if (receivedIntent == null) {
            Log.w("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            return
        }

        // A missing or non-SocialViewType extra gives null, and the activity then stays up without
        // loading a view.
        val socialView =
            receivedIntent.getSerializableExtra("extra_social_view")?.let { it as? SocialViewType }
        socialView?.let {
            loadView(
                socialView,
                receivedIntent.getStringExtra("extra_player_id")
            )
        }
    }

    override fun onDestroy() {
        // Coroutines are cancelled before the web view is detached.
        scope.cancel()
        webViewContainer.removeView(webView)
        (webView.context as MutableContextWrapper).baseContext = this.applicationContext
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        // Reuses this instance for a new request; if the new intent has no valid view type, the
        // current page stays.
        val socialView =
            intent.getSerializableExtra("extra_social_view")?.let { it as? SocialViewType }
        socialView?.let {
            loadView(
                socialView,
                intent.getStringExtra("extra_player_id")
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start hands the current gameplay session id to the web view for comparison.
        webView.checkIfGameplaySessionIdChanged(NetflixPlatformProvider.getGamePlaySessionId())
    }

    fun loadView(view: SocialViewType, playerId: String?) {
        Log.d(IntentLauncher.logTag, "loadView $view with playerID $playerId")
        // The chrome client and touch listener are installed again on every load.
        webView.setWebChromeClient(SocialWebChromeClient())
        // Focus is requested on ACTION_DOWN and ACTION_UP, and returning false lets WebView still
        // handle every touch normally.
        webView.setOnTouchListener { touchedView, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                // Give the touched WebView focus so it can take keyboard input
                if (!touchedView.hasFocus()) {
                    touchedView.requestFocus()
                }
            }
            var ret = false
            ret
        }

        // The view model performs the actual load for the view and the optional player id.
        socialWebViewViewModel.loadSocialView(view, playerId)
    }

    /**
     * Wraps the Kotlin lambdas as Runnables; a null onExit passes null to the dialog.
     */
    fun showServiceAgentDialog(
        title: String?,
        errorSummary: String?,
        errorDetail: String?,
        onError: () -> Unit,
        exitBtnText: String?,
        onExit: (() -> Unit)?
    ) {

        displayServiceAgentDialog(
            title,
            errorSummary,
            errorDetail,
            Runnable { onError() },
            exitBtnText,
            onExit?.let { Runnable { it() } },
            false
        )
    }
}
