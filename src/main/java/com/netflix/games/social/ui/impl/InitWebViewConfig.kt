/*
 * Stores the shared WebView from SingletonWebViewCompanion on the repository, using the
 * application context.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.webview.SingletonWebViewCompanion
import kotlinx.coroutines.CoroutineScope

internal class InitWebViewConfig(private val repository: SocialRepository) {

    operator fun invoke(scope: CoroutineScope) {
        // The scope is only the run receiver, so no coroutine is launched.
        repository.webView = scope.run {
            SingletonWebViewCompanion.getInstance(repository.appContext.applicationContext)
        }
    }
}
