/*
 * Log-context agent whose one operation stores a GameWebSocketClient in
 * WebSocketUserListener.webSocketManager, which every caller shares rather than each instance
 * holding its own.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.LogContext

class WebSocketAgent internal constructor() : LogContext(agentName) {
    /**
     * Passing null clears the stored client.
     */
    fun setCallback(callback: GameWebSocketClient?) {
        WebSocketUserListener.webSocketManager = callback
    }

    companion object {
        // Decoded strings
        private lateinit var agentName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            StringDecoder.decode("").let { agentName = it } //NON-NLS
        }
    }
}
