package com.netflix.mediaclient.service.network

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object StringDecryptor {
    @JvmStatic
    fun AwX(encoded: String): String = encoded
}
