/*
 * Routes a back press: the web view navigates back only when its bridge status is READY, and
 * otherwise the activity handles it.
 */
package com.netflix.games.social.ui.webview

internal class GoBackAction(private val activity: SocialWebViewActivity) {
    fun run() {
        return when (activity.webView.getSocialWebBridgeStatus().value) {
            BridgeStatus.READY -> activity.webView.goBack()
            else -> activity.handleBackWhenNotReady()
        }
    }
}
