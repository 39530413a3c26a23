/*
 * Forwards page view events from the bridge to the owning SingletonWebView by emitting matching
 * states on its viewStateFlow, except initialization errors, which are only logged.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log

class SocialViewListener(
    private val owner: SingletonWebView,
) : SocialViewCallbacks {

    override fun onInitializationError() {
        Log.error(SingletonWebView.logTag, "socialViewState: InitializationError")
    }

    override fun onCloseWebView() {
        owner.viewStateFlow.tryEmit(ViewStateClose)
    }

    override fun onGoToGame() {
        owner.viewStateFlow.tryEmit(ViewStateGoToGame)
    }

    override fun onOpenUrl(url: String, external: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * The alert arrives already parsed by SocialWebBridge.showAlert and is passed on unchanged.
     */
    override fun onShowAlert(alertObject: AlertObject) {
        Log.debug(SingletonWebView.logTag, "showAlert $alertObject")
        owner.viewStateFlow.tryEmit(ViewStateAlert(alertObject))
    }

    override fun onViewReady() {
        owner.viewStateFlow.tryEmit(ViewStateReady)
    }
}
