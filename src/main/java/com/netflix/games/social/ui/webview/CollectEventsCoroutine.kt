/*
 * Suspends while it passes every event from the view model's viewEventsFlow to a
 * WebViewEventCollector bound to the activity.
 */
package com.netflix.games.social.ui.webview

internal class CollectEventsCoroutine(private val activity: SocialWebViewActivity) {

    suspend fun run() {
        activity.socialWebViewViewModel.viewEventsFlow.collect(WebViewEventCollector(activity))
    }
}
