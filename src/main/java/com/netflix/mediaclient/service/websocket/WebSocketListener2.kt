package com.netflix.mediaclient.service.websocket

/** What the game websocket client hands its messages and state changes to. */
interface WebSocketListener2 {
    /** A message that is not the client's own (ping, pong, registration); true if it was handled. */
    fun onMessage(message: String): Boolean

    fun onStateChanged(state: ConnectionState)

    fun onClose()

    /** Whether the client should connect again after the socket dropped. */
    fun shouldRetry(): Boolean
}
