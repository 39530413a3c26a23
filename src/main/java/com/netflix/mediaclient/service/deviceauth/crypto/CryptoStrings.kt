package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object CryptoStrings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
