/*
 * Feeds every web bridge status the flow emits into repository.presenceFlowSource, suspending
 * while collection lasts.
 */
package com.netflix.games.social.ui.impl

internal class WebBridgeStatusCollector(
    private val repository: SocialRepository,
) {
    suspend operator fun invoke() {
        repository.socialWebView
            .getSocialWebBridgeStatus()
            .collect(repository.presenceFlowSource)
    }
}
