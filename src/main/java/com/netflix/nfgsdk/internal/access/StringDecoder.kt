package com.netflix.nfgsdk.internal.access

/**
 * Decodes a string by XORing each character with the table entry at the same index; the table is
 * filled once from a fixed seed recurrence.
 */
object StringDecoder {
    private var decodeTable: CharArray? = null

    fun decode(value: String): String {
        // The XOR table is built once on first use.
        if (decodeTable == null) {
            decodeTable = CharArray(0x7FFF).also {
                var seed = 3
                for (i in it.indices) {
                    seed = (seed + (seed xor i) + 62) % 63
                    it[i] = seed.toChar()
                }
            }
        }
        val decoded = CharArray(value.length)
        val encoded = value.toCharArray()
        for (i in value.indices) {
            // decoded starts as zero chars, so the sum is just the XOR result; input must be no
            // longer than the table.
            decoded[i] = (decoded[i] + (encoded[i].code xor decodeTable!![i].code)).toChar()
        }
        return String(decoded)
    }
}
