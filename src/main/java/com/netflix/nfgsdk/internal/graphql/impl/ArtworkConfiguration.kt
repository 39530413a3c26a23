/*
 * Holds the ImageResolutionClass that ArtworkRequestFactory uses to pick image sizes. Its
 * companion also provides xorDecode, which builds a key table of 32767 characters once and stores
 * it in the shared xorKeys field. Every later call XORs each input character with the table entry
 * at the same index.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.ImageResolutionClass

/**
 * Configuration information required be ArtworkRequestFactory to build ArtworkParams
 */
class ArtworkConfiguration(
    val imageResolutionClass: ImageResolutionClass
) {
    companion object {
        @JvmField
        var xorKeys: CharArray? = null
        /**
         * XOR decode the string with a generated per-index key table.
         */
        @JvmStatic
        fun xorDecode(encoded: String): String {
            // The table is built only while xorKeys is null, so one array serves every later call;
            // the modulo keeps each entry between 0 and 62.
            if (xorKeys == null) {
                xorKeys = CharArray(32767)
                var i = 3
                var j = 0
                while (j < xorKeys!!.size) {
                    i = (i + (i xor j) + 95) % 63
                    xorKeys!![j] = i.toChar()
                    j++
                }
            }
            val converted = CharArray(encoded.length)
            val encodedCharArray = encoded.toCharArray()
            for (idx in encoded.indices) {
                // Character idx is XORed with key idx, so applying xorDecode twice to a string
                // returns the original.
                converted[idx] = (encodedCharArray[idx].code xor xorKeys!![idx].code).toChar()
            }
            return String(converted)
        }
    }
}
