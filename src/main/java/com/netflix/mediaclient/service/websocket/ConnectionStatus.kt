package com.netflix.mediaclient.service.websocket

/** State of the game websocket connection. */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    CLOSING,
    CLOSED,
    FAILED
}
