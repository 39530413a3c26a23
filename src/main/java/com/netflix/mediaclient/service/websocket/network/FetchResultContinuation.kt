package com.netflix.mediaclient.service.websocket.network

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object FetchResultContinuation {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
