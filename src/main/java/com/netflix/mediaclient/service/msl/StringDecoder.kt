package com.netflix.mediaclient.service.msl

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object StringDecoder {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
