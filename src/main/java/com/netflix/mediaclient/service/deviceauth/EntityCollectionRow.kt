package com.netflix.mediaclient.service.deviceauth

/**
 * Decoder of hidden strings of the service URL resolver. Their encoded text was removed from the
 * sources, so each call gets "" and is given back what it passes.
 */
object EntityCollectionRow {
    @JvmStatic
    fun decodeString(encoded: String): String = encoded
}
