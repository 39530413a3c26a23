package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object ProfileType {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
