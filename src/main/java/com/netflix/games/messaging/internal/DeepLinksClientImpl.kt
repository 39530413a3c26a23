/*
 * Accepts deep-link reports from the game through DeepLinksApi and hands them to DeepLinksService
 * inside a coroutine, so the caller's thread does not wait for the service. The outcome is only
 * passed to logFailure and is never returned to the caller.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class DeepLinksClientImpl(
    private val deepLinksService: DeepLinksService,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : DeepLinksApi, CoroutineScope, LoggingContext {

    /**
     * Returns at once. The work runs in a coroutine launched on this scope's coroutineContext,
     * which is Dispatchers.IO unless the constructor is given another context.
     */
    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        launch {
            doHandleDeepLink(
                deepLinkUrl = deepLinkUrl,
                processedByGame = processedByGame
            )
        }
    }

    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        logInfo("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        val result = deepLinksService
            .handleDeepLink(deepLinkUrl, processedByGame)

        // Errors such as MalformedUrl go to logFailure because handleDeepLink returns nothing to
        // report them through.
        result.logFailure()
    }

    companion object {
        const val TAG = "DeepLinksClientImpl"
    }
}
