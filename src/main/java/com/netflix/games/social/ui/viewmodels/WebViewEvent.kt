package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.webview.AlertObject
import com.netflix.mediaclient.ui.NetflixActivity

/** What the social web view's model asks its activity to do. */
sealed interface WebViewEvent

/** Show the progress bar in place of the web view. */
data object LoadingEvent : WebViewEvent

/** The bridge timed out. */
data object TimeoutEvent : WebViewEvent

/** The auto-login token could not be had: offer retry or close. */
data object AutoLoginFailedEvent : WebViewEvent

/** Show the web view as it is. */
data object ShowWebViewEvent : WebViewEvent

/** The page rendered. */
data object RenderSuccessEvent : WebViewEvent

/** The page failed to render. */
data object RenderFailedEvent : WebViewEvent

/** Close the web view screen. */
data object FinishEvent : WebViewEvent

/** Close every Netflix screen and go back to the game. */
data object FinishNetflixActivitiesEvent : WebViewEvent

/** Show an alert the page raised; [alert] is null when it carried none. */
data class ShowAlertEvent(val alert: AlertObject?) : WebViewEvent {
    fun show(activity: NetflixActivity) {
        alert?.let { activity.displayServiceAgentDialog(it.title, it.message, null, true) }
    }
}
