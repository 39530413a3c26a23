/*
 * Receives calls from the page's script through methods exposed to JavaScript and passes each one
 * to registered listeners: readiness and error signals go to clientListeners, and view actions go
 * to viewListeners. setupWebView registers a SingletonWebView's listeners on each new bridge
 * before the page loads. Some methods switch to the main thread through MainScope before
 * notifying, while others notify on whatever thread the WebView uses for the call.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SocialWebBridge : LogContext("nf_SocialWebBridge"){

    val clientListeners: ArrayList<WebClientCallbacks> = arrayListOf()
    val viewListeners: ArrayList<SocialViewCallbacks> = arrayListOf()

    /**
     *  We detect that the loaded WebApp has started and is ready for the initialize call.
     */
    @JavascriptInterface
    fun webBridgeReady() {
        // The flag is set before the switch to the main thread, so it reads true even before the
        // listeners have run.
        bridgeReady = true
        MainScope().launch {
            clientListeners.forEach {
                it.onReadyForInit()
            }
        }
    }

    @JavascriptInterface
    fun webReady() {
        MainScope().launch {
            clientListeners.forEach { it.onWebReady() }
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        Log.debug(logTag, "unrecoverableError")
        clientListeners.forEach { it.onUnrecoverableError() }
    }

    @JavascriptInterface
    fun viewReady() {
        MainScope().launch {
            Log.debug(logTag, "viewReady from bridge ${this@SocialWebBridge}")
            viewListeners.forEach { it.onViewReady() }
        }
    }

    @JavascriptInterface
    fun initializationError() {
        Log.debug(logTag, "initializationError from bridge $this")
        viewListeners.forEach { it.onInitializationError() }
    }

    @JavascriptInterface
    fun goToGame() {
        Log.debug(logTag, "goToGame from bridge $this")
        viewListeners.forEach { it.onGoToGame() }
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.debug(logTag, "closeWebView")
        MainScope().launch {
            viewListeners.forEach { it.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun openUrl(url: String, external: Boolean) {
        viewListeners.forEach { it.onOpenUrl(url, external) }
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        try {
            // A malformed string makes Gson throw, and a null result fails at the !! below; both
            // end in the catch, so no listener hears about that alert.
            val alert: AlertObject? = Gson().fromJson(alertObject, AlertObject::class.java)
            viewListeners.forEach { it.onShowAlert(alertObject = alert!!) }
        } catch (e: Exception) {
            Log.error(logTag, "Error parsing alertObject: $alertObject")
        }
    }

    var bridgeReady: Boolean = false
        private set
}
