package com.netflix.mediaclient.service.deviceauth

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object e {
    @JvmStatic
    fun TWa(encoded: String): String = encoded
}
