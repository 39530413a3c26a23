package com.netflix.games.social.ui.webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for a delay that grows with [retryCount], then runs the web view setup again.
 */
internal suspend fun SingletonWebView.delayedRetry() = withContext(Dispatchers.Main) {
    prepForNewBridge()
    // With retryCount 3 this waits 6000 ms, and with retryCount 0 it does not wait.
    delay(retryCount * 2000L)
    setupWebView()
}
