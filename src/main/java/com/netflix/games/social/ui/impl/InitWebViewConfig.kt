package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.webview.SingletonWebView
import kotlinx.coroutines.CoroutineScope

internal class InitWebViewConfig(private val repository: SocialRepository) {

    operator fun invoke(scope: CoroutineScope) {
        // The scope is only a run receiver, and nothing is launched in it.
        repository.webView = scope.run {
            SingletonWebView.getInstance(repository.appContext.applicationContext)
        }
    }
}
