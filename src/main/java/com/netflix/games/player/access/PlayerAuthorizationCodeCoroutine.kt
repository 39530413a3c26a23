package com.netflix.games.player.access

import com.netflix.games.Callback
import com.netflix.nfgsdk.internal.access.AuthCodeFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of [AccessClientImpl.getPlayerAuthorizationCode]: asks the server for a player
 * authorization code and gives the result to the game's callback on the main thread.
 */
internal class PlayerAuthorizationCodeCoroutine(
    private val client: AccessClientImpl,
    private val callback: Callback<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = client.accessService
        val result = AuthCodeFetcher(service.userAgent.graphQLRepository, AccessErrorLogger(service.clLogger)).fetchAuthCode()
        client.logInfo("getPlayerAuthorizationCode error=${result.error}")
        withContext(Dispatchers.Main) { callback.onResult(result) }
    }
}
