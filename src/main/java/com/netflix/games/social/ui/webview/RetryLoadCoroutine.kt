/*
 * The retry step, which suspends while it sends the activity's web view to the blocked players
 * page.
 */
package com.netflix.games.social.ui.webview

internal class RetryLoadCoroutine(private val activity: SocialWebViewActivity) {

    suspend fun run() {
        activity.webView.goToBlockedPlayers()
    }
}
