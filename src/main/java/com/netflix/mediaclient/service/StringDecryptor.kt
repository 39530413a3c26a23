package com.netflix.mediaclient.service

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object StringDecryptor {
    @JvmStatic
    fun TCS(encoded: String): String = encoded

    @JvmStatic
    fun decrypt(encoded: String): String = encoded
}
