package com.netflix.mediaclient.service.websocket.network

/**
 * Decoder of this package's hidden strings. Their encoded text was removed from the sources,
 * so each call gets "" and is given back what it passes.
 */
object FetchResultContinuation {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
