package com.netflix.mediaclient.service.deviceauth

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object DeviceAuthStrings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
