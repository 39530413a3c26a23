package com.netflix.mediaclient.service.network

/**
 * Decoder of this package's hidden strings. Their encoded text was removed from the sources,
 * so each call gets "" and is given back what it passes.
 */
object StringDecryptor {
    @JvmStatic
    fun AwX(encoded: String): String = encoded
}
