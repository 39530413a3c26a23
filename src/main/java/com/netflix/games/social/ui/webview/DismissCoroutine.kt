/*
 * A suspending step that sends the activity's web view to the blocked players page.
 */
package com.netflix.games.social.ui.webview

internal class DismissCoroutine(private val activity: SocialWebViewActivity) {

    suspend fun run() {
        activity.webView.goToBlockedPlayers()
    }
}
