package com.netflix.mediaclient.service.user

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object StringDecryptor {
    @JvmStatic
    fun Tex(encoded: String): String = encoded

    @JvmStatic
    fun decode(encoded: String): String = encoded

    @JvmStatic
    fun decrypt(encoded: String): String = encoded
}
