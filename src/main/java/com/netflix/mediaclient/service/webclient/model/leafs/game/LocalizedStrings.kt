package com.netflix.mediaclient.service.webclient.model.leafs.game

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
object LocalizedStrings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
