/*
 * Contract for acting on a deep link, returning Unit on success or a typed error.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.Result

internal interface DeepLinksService {

    suspend fun handleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean
    ): Result<Unit, HandleDeepLinkError>

    /**
     * An error either carries the rejected URL or wraps a Throwable.
     */
    sealed interface HandleDeepLinkError {
        data class MalformedUrl(val url: String) : HandleDeepLinkError
        data class System(val throwable: Throwable) : HandleDeepLinkError
    }
}
