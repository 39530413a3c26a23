/*
 * Initializes the social web view's client with initConfig, unless the repository already reports
 * isPending.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.webview.WebBridgeInitConfig
import com.netflix.mediaclient.Log

internal class SocialWebViewSetupLambda(
    private val repository: SocialRepository,
    private val initConfig: WebBridgeInitConfig,
) {
    suspend operator fun invoke() {
        Log.debug("nf_socialUiAgentImpl", "set up social webview")
        // When isPending is true, the client is treated as already set up, so repeated calls do
        // nothing.
        if (repository.isPending) {
            Log.debug("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
            return
        }
        repository.socialWebView.initializeWebClient(initConfig)
    }
}
