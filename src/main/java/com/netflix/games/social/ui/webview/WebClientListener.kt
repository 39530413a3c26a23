/*
 * Turns bridge readiness and error signals into status changes on the owner's
 * _socialWebViewBridgeStatus.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log

class WebClientListener(
    private val owner: SingletonWebView,
) : WebClientCallbacks {
    override fun onReadyForInit() {
        Log.debug(SingletonWebView.logTag, "webClientListener says webBridge READY_FOR_INIT _socialWebViewBridgeStatus READY_FOR_INIT")
        // Cancelling stops the 7-second timeout armed in setupWebView, so a page that got this far
        // is not marked TIMED_OUT and retried.
        owner.bridgeJob?.cancel()
        owner._socialWebViewBridgeStatus.tryEmit(BridgeStatus.READY_FOR_INIT)
    }

    override fun onUnrecoverableError() {
        Log.debug(SingletonWebView.logTag, "webClientListener says onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")
        owner.bridgeJob?.cancel()
        owner._socialWebViewBridgeStatus.tryEmit(BridgeStatus.ERROR)
    }

    override fun onWebReady() {
        Log.debug(SingletonWebView.logTag, "webClientListener says onWebReady _socialWebViewBridgeStatus READY")
        // Unlike the other two callbacks, this one does not touch bridgeJob.
        owner._socialWebViewBridgeStatus.tryEmit(BridgeStatus.READY)
    }
}
