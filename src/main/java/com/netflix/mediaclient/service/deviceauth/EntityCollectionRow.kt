package com.netflix.mediaclient.service.deviceauth

/**
 * Decoder of hidden strings of the service URL resolver. Each call passes "" and
 * is given back what it passes.
 */
object EntityCollectionRow {
    @JvmStatic
    fun decodeString(encoded: String): String = encoded
}
