/*
 * Decodes strings with the same per-index XOR scheme as AutomationEvent.xorDecode, but its key
 * table follows a different recurrence, so the two decoders give different output for the same
 * input. The 32767-entry table is built once into the shared field on the first call.
 */
package com.netflix.nfgsdk.internal.cloudsave

/**
 * Decodes strings by XOR-ing each char with a lazily generated key table.
 */
@Suppress("DEPRECATION")
object StringDecryptor {

    @JvmField
    var xorKeyTable: CharArray? = null

    @JvmStatic
    fun decryptString(encoded: String): String {
        if (xorKeyTable == null) {
            xorKeyTable = CharArray(32767)
            var keyValue = 3
            var x = 0

            while (x < 32767) {
                // Adds 40 rather than 20 and mixes the value with the index inline; the modulo 63
                // keeps every entry below 63.
                keyValue = keyValue + (keyValue xor x) + 40
                keyValue %= 63
                xorKeyTable!![x] = keyValue.toChar()
                ++x
            }
        }

        val keyTable = xorKeyTable
        val _decryptedString = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()

        var x = 0
        while (x < encoded.length) {
            // Each output char equals the input char XOR the key at its index, since the output
            // array starts zero-filled.
            _decryptedString[x] = (_decryptedString[x].code + (encodedChars[x].code xor keyTable!![x].code)).toChar()
            ++x
        }

        return String(_decryptedString)
    }
}
