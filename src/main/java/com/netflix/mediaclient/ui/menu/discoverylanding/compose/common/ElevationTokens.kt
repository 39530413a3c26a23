package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ElevationTokens {
    val level2: Dp = 3.dp

    // Key table used by decode(), built on first use.
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes an encoded string by XOR-ing each character with the generated key table.
     */
    @JvmStatic
    fun decode(s: String): String {
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var key = 3
            for (index in 0 until 32767) {
                key = (key + (key xor index) + 116) % 63
                keyTable!![index] = key.toChar()
            }
        }
        val decoded = CharArray(s.length)
        val chars = s.toCharArray()
        for (index in 0 until s.length) {
            decoded[index] = (decoded[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
        }
        return String(decoded)
    }
}
