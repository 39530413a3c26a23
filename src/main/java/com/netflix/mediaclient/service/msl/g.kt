package com.netflix.mediaclient.service.msl

/**
 * Decoder of this package's hidden strings. Their encoded text was removed from the sources,
 * so each call gets "" and is given back what it passes.
 */
object g {
    @JvmStatic
    fun TEE(encoded: String): String = encoded
}
