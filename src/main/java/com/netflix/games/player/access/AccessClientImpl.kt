/*
 * Exposes the player access API to games by forwarding work to the shared access service. Access
 * requests run as coroutines on the IO dispatcher, and only the requestPlayerAccess result is
 * switched back to the main thread for the callback. Event handlers are kept in the dispatcher's
 * shared handler list on the service's app context. Button show and hide calls pass straight
 * through to the menu controller with the service's user agent.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class AccessClientImpl(internal val accessService: AccessServiceImpl, override val logger: Logger) : AccessApi, CoroutineScope,
    LoggingContext {
    override val tag = "AccessClientImpl"

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        // Runs on the IO dispatcher set by coroutineContext below, so the access request never
        // blocks the caller's thread.
        launch {
            val result = RequestAccessLambda(accessService, false).invoke()
            // The result is computed on IO but delivered on the main thread, so callbacks may
            // touch UI directly.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        // The callback goes to the coroutine object, and this client is handed in as well.
        launch(block = PlayerAuthorizationCodeCoroutine(this, callback))
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        // The handler is added before the replay below, so it also receives every later dispatched
        // event.
        accessService.gameAppContext.eventDispatcher.handlers.add(eventHandler)
        // Deliver the already known access state to the new handler right away
        if (accessService.lastAccessEvent.current != null || accessService.lastAccessEvent.previous != null) {
            eventHandler.onPlayerAccessChanged(accessService.lastAccessEvent)
        }
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        accessService.gameAppContext.eventDispatcher.handlers.remove(eventHandler)
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // With no location given, the button goes to the top-right corner.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        Log.info("nf_AccessServiceImpl", "showNetflixAccessButton activity=$activity")

        val appContext = accessService.gameAppContext
        appContext.menuController.showNetflixMenuButton(accessService.userAgent, activity, location)

    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.info("nf_AccessServiceImpl", "hideNetflixAccessButton activity=$activity")

        val appContext = accessService.gameAppContext
        appContext.menuController.hideNetflixMenuButton(activity)
    }

    override fun showNetflixAccessUIIfNecessary() {
        // Same request as requestPlayerAccess except the flag is true, and the result is discarded
        // with no callback.
        launch {
            RequestAccessLambda(accessService, true).invoke()
        }
    }

    /**
     * No Job is included, so each launched coroutine has no shared parent and cannot be cancelled
     * through this scope as a group.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val mutex = Mutex()

    companion object

}
