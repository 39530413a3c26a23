/*
 * Turns a string into another of equal length by XORing each character with the key at the same
 * position in a table that is generated once and then kept.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

/**
 * Decodes strings with a generated XOR table.
 */
internal class SlotResolveContinuation {
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decodeString(value: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)

                var decodingModifier = 3
                for (index in 0 until 32767) {
                    // Each key mixes the previous key with the index, and the modulo keeps every
                    // key between 0 and 62.
                    decodingModifier =
                        (decodingModifier + (decodingModifier xor index) + 89) % 63

                    keyTable!![index] = decodingModifier.toChar()
                }
            }

            val result = CharArray(value.length)
            val valueChars = value.toCharArray()

            for (index in value.indices) {
                result[index] = (keyTable!![index].code xor valueChars[index].code).toChar()
            }

            return String(result)
        }
    }
}
