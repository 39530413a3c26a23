/*
 * Turns each WebViewEvent from the view model into changes on the activity: it switches visibility
 * between the progress bar and the web view, shows dialogs, applies safe-area insets, ends the
 * render navigation session or finishes the activity. Events arrive through emit, which
 * CollectEventsCoroutine drives while it collects the flow. The activity's isVisible flag works as
 * a one-shot guard, so the render session is ended once, by whichever of success or failure
 * arrives first. Dialog buttons start RetryLoadCoroutine or DismissCoroutine on GlobalScope, which
 * runs them outside the collecting coroutine.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import androidx.core.graphics.Insets
import com.netflix.games.social.ui.viewmodels.AutoLoginFailedEvent
import com.netflix.games.social.ui.viewmodels.FinishEvent
import com.netflix.games.social.ui.viewmodels.FinishNetflixActivitiesEvent
import com.netflix.games.social.ui.viewmodels.LoadingEvent
import com.netflix.games.social.ui.viewmodels.RenderFailedEvent
import com.netflix.games.social.ui.viewmodels.RenderSuccessEvent
import com.netflix.games.social.ui.viewmodels.ShowAlertEvent
import com.netflix.games.social.ui.viewmodels.ShowWebViewEvent
import com.netflix.games.social.ui.viewmodels.TimeoutEvent
import com.netflix.games.social.ui.viewmodels.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WebViewEventCollector(
    private val activity: SocialWebViewActivity
) : FlowCollector<WebViewEvent> {
    override suspend fun emit(value: WebViewEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(webViewEvent: WebViewEvent) {
        Log.debug(SocialWebViewActivity.logTag, "webViewEvents: $webViewEvent")
        when (webViewEvent) {
            // Shows the progress bar in place of the web view until a later event reveals the web
            // view.
            LoadingEvent -> {
                activity.progressBar.visibility = View.VISIBLE
                activity.webView.visibility = View.GONE
            }
            // Timeouts are only logged, so the visibility stays as the last event left it.
            TimeoutEvent -> Log.debug(
                SocialWebViewActivity.logTag,
                "webViewEvents: TIME_OUT do nothing"
            )

            AutoLoginFailedEvent -> {
                activity.progressBar.visibility = View.GONE
                // Retry sends the web view to the blocked players page and keeps the activity
                // open. OK starts the same navigation and then finishes the activity.
                activity.showServiceAgentDialog(
                    activity.getString(R.string.inapp_webview_autologin_token_failure),
                    activity.getString(R.string.error_login_failure_unknown_message),
                    activity.getString(R.string.error_cta_retry),
                    {
                        retryLoad(activity)
                    },
                    activity.getString(R.string.label_ok),
                    {
                        dismissAndFinish(activity)
                    }
                )
            }

            ShowWebViewEvent -> {
                Log.debug(
                    SocialWebViewActivity.logTag,
                    "webViewEvents: NONE show WebView the way it is"
                )
                activity.progressBar.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE
            }

            RenderSuccessEvent -> {
                activity.progressBar.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE

                // Insets are applied here as well as on display changes, so a newly rendered page
                // gets the current system-bar area.
                val insets = WindowUtils.getSystemBarInsets(activity) ?: Insets.NONE
                activity.webView.setUpSafeArea(insets)

                // isVisible is cleared before the session is ended, so a later success or failure
                // event cannot end the same session a second time.
                if (activity.isVisible) {
                    activity.isVisible = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }

            FinishEvent -> activity.finish()

            // A failed render leaves the visibility unchanged and only closes the render session
            // if it is still open.
            RenderFailedEvent -> {
                if (activity.isVisible) {
                    activity.isVisible = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                }
            }

            FinishNetflixActivitiesEvent -> activity.sendFinishNetflixActivitiesBroadcast()

            is ShowAlertEvent -> {
                Log.debug(SocialWebViewActivity.logTag, "webViewEvents: SHOW_ALERT")
                activity.progressBar.visibility = View.GONE
                webViewEvent.show(activity)
            }
        }
    }

    private fun retryLoad(activity: SocialWebViewActivity) {
        // The navigation is launched on GlobalScope rather than run inside the dialog callback.
        GlobalScope.launch { RetryLoadCoroutine(activity).run() }
    }

    private fun dismissAndFinish(activity: SocialWebViewActivity) {
        // The navigation is launched and not awaited, so finish() on the next line runs at once
        // and may complete before the navigation does.
        GlobalScope.launch { DismissCoroutine(activity).run() }
        activity.finish()
    }
}
