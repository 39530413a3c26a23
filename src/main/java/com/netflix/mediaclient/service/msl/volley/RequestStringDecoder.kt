package com.netflix.mediaclient.service.msl.volley

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object RequestStringDecoder {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
