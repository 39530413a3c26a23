/*
 * Ties the websocket to app foreground and background changes. On foreground it clears ping state.
 * It then connects only when the current profile is activated and the connection isn't active,
 * first arming the owner's timeout task. On background it disconnects unless no message listeners
 * are registered. The handler, timeout task and connection state all belong to the
 * GameWebSocketClient passed in.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateEvent
import com.netflix.mediaclient.android.app.AppStateListener

class ServiceLifecycleListener(private val webSocket: GameWebSocketClient) : AppStateListener {

    override fun onAppForeground(provider: AppStateEvent) {
        // Ping state is reset on every foreground, even when no connect follows.
        webSocket.connectionState.resetPingState()
        if (webSocket.userAgent.isCurrentProfileActivated()) {
            if (!webSocket.connectionState.isActive) {
                Log.debug(webSocket.logTag, inactiveLogMessage)
                val reason = retryTag
                // Removing any pending timeout task before posting it again keeps only one queued,
                // so repeated foregrounds don't stack timeouts.
                webSocket.handler.removeCallbacks(webSocket.timeoutTask)
                Log.debug(webSocket.logTag, scheduleLogMessage)
                // The timeout is posted before connect starts, so it covers the whole attempt,
                // counted in connectionTimeoutMs.
                webSocket.handler.postDelayed(webSocket.timeoutTask, webSocket.connectionTimeoutMs)
                webSocket.connect(reason, false)
                return
            }
            Log.debug(webSocket.logTag, skipLogMessage)
        } else {
            Log.debug(webSocket.logTag, stateLogTag)
        }
    }

    override fun onAppBackground(provider: AppStateEvent) {
        Log.debug(webSocket.logTag, activateLogMessage)
        // With no listeners registered, the socket is left as it is and only a warning is logged;
        // otherwise it disconnects.
        if (webSocket.messageHandler.listeners.isEmpty()) {
            Log.warn(webSocket.logTag, errorLogMessage)
        } else {
            Log.debug(webSocket.logTag, backgroundLogMessage)
            webSocket.disconnect(logoutReason, false)
        }
    }

    companion object {
        lateinit var skipLogMessage: String
        lateinit var backgroundLogMessage: String
        lateinit var logoutReason: String
        lateinit var scheduleLogMessage: String
        lateinit var activateLogMessage: String
        lateinit var retryTag: String
        lateinit var errorLogMessage: String
        lateinit var providerParamName: String
        lateinit var stateLogTag: String
        lateinit var inactiveLogMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            skipLogMessage = StringDecoder.decode("")
            backgroundLogMessage = StringDecoder.decode("")
            logoutReason = StringDecoder.decode("")
            scheduleLogMessage = StringDecoder.decode("")
            activateLogMessage = StringDecoder.decode("")
            retryTag = StringDecoder.decode("")
            errorLogMessage = StringDecoder.decode("")
            providerParamName = StringDecoder.decode("")
            stateLogTag = StringDecoder.decode("")
            inactiveLogMessage = StringDecoder.decode("")
        }
    }
}
