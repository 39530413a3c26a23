package com.netflix.mediaclient.service.logging

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object LoggingStrings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
