package com.netflix.mediaclient.util

import android.util.Base64

/** Base64 without line breaks, for tokens and stored ciphertext. */
object Base64Codec {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(encoded: String): ByteArray = Base64.decode(encoded, Base64.NO_WRAP)
}
