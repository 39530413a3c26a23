/*
 * Builds the social page URL and runs one setup pass of the shared web view. Each pass installs a
 * fresh SocialWebBridge, fetches an auto-login token off the main thread, loads the page with that
 * token and arms a timeout. Progress is published on _socialWebViewBridgeStatus: first NONE, then
 * LOADING, and later TIMED_OUT or ERROR from here, or READY_FOR_INIT, READY or ERROR from
 * WebClientListener. Those listener signals cancel bridgeJob, and that is what stops the timeout.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.mediaclient.Log
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.webview.WebViewStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The social page's path under its host. */
private const val SOCIAL_WEB_VIEW_PATH = "games/webview/1.1.1"

/**
 * The social page: under the service host override when one is set (the setting that points the
 * SDK at another backend), else under the default host.
 */
internal fun socialWebViewBaseUrl(context: Context): String {
    // A null or blank stored override falls back to the default host.
    val hostOverride = PrefsUtils.getString2(context, ServiceUrlResolver.endpointOverrideKey, "")
    return if (hostOverride.isNullOrBlank()) {
        "https://www.streaming.example/$SOCIAL_WEB_VIEW_PATH"
    } else {
        // Trailing slashes are stripped so that exactly one slash joins host and path, whether the
        // override ends in no slash, one or several.
        hostOverride.trimEnd('/') + "/" + SOCIAL_WEB_VIEW_PATH
    }
}

internal suspend fun SingletonWebView.setupWebView() {
    Log.debug(SingletonWebView.logTag, "setupWebView")
    // Any other status, including TIMED_OUT or ERROR after a failed pass, lets setup start over.
    if (_socialWebViewBridgeStatus.value == BridgeStatus.READY) {
        Log.debug(SingletonWebView.logTag, "bridge already ready or is in the process of loading")
        return
    }
    if (_socialWebViewBridgeStatus.value == BridgeStatus.LOADING) {
        Log.debug(SingletonWebView.logTag, "bridge already ready or is in the process of loading")
        return
    }
    // The previous bridge is replaced, and this new one is exposed to page script under the name
    // nfandroid.
    currentBridge = SocialWebBridge().apply {
        Log.debug(logTag, "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE")
        _socialWebViewBridgeStatus.tryEmit(BridgeStatus.NONE)
        addJavascriptInterface(this, "nfandroid")
        if (bridgeReady) {
            bridgeListener.onReadyForInit()
        }
        clientListeners.add(bridgeListener)
        viewListeners.add(webBridgeListener)
        Log.debug(logTag, "new bridge $this")
    }
    Log.debug(SingletonWebView.logTag, "setupWebView bridge is not ready or loading _socialWebViewBridgeStatus LOADING")
    _socialWebViewBridgeStatus.tryEmit(BridgeStatus.LOADING)
    withContext(exceptionHandler + Dispatchers.IO) {
        Log.debug(SingletonWebView.logTag, "createAutoLoginToken")
        SocialFeaturesProvider.provideFeatures().createWebViewAutoLoginToken().also { result ->
            if (result.status == WebViewStatus.Ok) {
                Log.debug(SingletonWebView.logTag, "createAutoLoginToken  result OK")
                val loginUrl = Uri.parse(socialWebViewBaseUrl(context)).buildUpon()
                    .appendQueryParameter("tiny_ticket", result.data)
                    .build()
                    .toString()
                withContext(exceptionHandler + Dispatchers.Main) {
                    Log.debug(SingletonWebView.logTag, "load empty URL for webview init")
                    loadUrl(loginUrl)
                    // Cancelling first keeps only one timeout armed when setup runs again.
                    bridgeJob?.cancel()
                    // This job is a child of the withContext scope, so setupWebView stays
                    // suspended until the 7-second timeout fires or a page signal cancels the job.
                    bridgeJob = launch(Dispatchers.Default) {
                        delay(7000L)
                        Log.debug(SingletonWebView.logTag, "bridge timeout during setup _socialWebViewBridgeStatus TIMED_OUT")
                        _socialWebViewBridgeStatus.tryEmit(BridgeStatus.TIMED_OUT)
                        retrySetup()
                    }
                }
            } else {
                Log.debug(SingletonWebView.logTag, "createAutoLoginToken failed _socialWebViewBridgeStatus ERROR")
                // A failed token request never loads the page; it is reported as ERROR and handed
                // to retrySetup straight away.
                _socialWebViewBridgeStatus.tryEmit(BridgeStatus.ERROR)
                retrySetup()
            }
        }
    }
}
