package com.netflix.mediaclient.service.nrts.impl.event

/**
 * Decoder of this package's hidden strings. Their encoded text was removed from the sources,
 * so each call gets "" and is given back what it passes.
 */
internal fun decodeString(encoded: String): String = encoded
