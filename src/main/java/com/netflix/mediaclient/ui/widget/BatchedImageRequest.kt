package com.netflix.mediaclient.ui.widget

/**
 * Holder of the hidden-string decoders of the widget package. Each decoder returns
 * what it is given.
 */
object BatchedImageRequest {
    @JvmStatic
    fun kX(input: String): String = input

    @JvmStatic
    fun decrypt(input: String): String = input

    @JvmStatic
    fun decodeString(input: String): String = input
}
