/*
 * Checks a deep link with java.net.URI and reports it as a DeepLinkHandled CL event. It returns a
 * typed Result instead of throwing.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.Result
import com.netflix.games.messaging.internal.DeepLinksService
import com.netflix.games.messaging.internal.DeepLinksService.HandleDeepLinkError
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import java.net.URI
import java.net.URISyntaxException
import com.netflix.cl.Logger as ClLogger

/**
 * Reports a deep link that opened the game as a CL event; a link that is no absolute URL is
 * refused.
 */
internal class DeepLinksDataSource(
    private val clLogger: ClLogger,
    override val logger: Logger,
    override val tag: String = TAG
) : DeepLinksService, LoggingContext {

    override suspend fun handleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean
    ): Result<Unit, HandleDeepLinkError> {
        // A URISyntaxException becomes null, so unparsable text and scheme-less text fall into the
        // same MalformedUrl failure below.
        val uri = try {
            URI(deepLinkUrl)
        } catch (e: URISyntaxException) {
            null
        }
        if (uri?.scheme == null) {
            return Result.Failure(HandleDeepLinkError.MalformedUrl(deepLinkUrl))
        }
        // Any throwable from the CL logger becomes a System failure carrying it.
        return try {
            clLogger.logEvent(DeepLinkHandled(deepLinkUrl, processedByGame))
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(HandleDeepLinkError.System(t))
        }
    }

    companion object {
        const val TAG = "DeepLinksDataSource"
    }
}
