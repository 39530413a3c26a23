package com.netflix.mediaclient.service.nrts.impl.event

/**
 * Decoder of this package's hidden strings. Each call passes ""
 * and is given back what it passes.
 */
internal fun decodeString(encoded: String): String = encoded
