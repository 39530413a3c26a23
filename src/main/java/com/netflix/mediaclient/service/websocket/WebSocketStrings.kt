package com.netflix.mediaclient.service.websocket

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object WebSocketStrings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
