package com.netflix.mediaclient.ui.common.compose

/** Decoder of this package's hidden strings; the encoded texts were removed, so it returns its input. */
fun decodeString(input: String): String = input
