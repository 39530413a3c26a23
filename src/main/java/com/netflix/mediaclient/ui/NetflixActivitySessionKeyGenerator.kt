/*
 * Builds session keys by appending the current wall-clock milliseconds to a prefix, and decodes
 * stored strings by XORing each character with a shared table built on first use.
 */
package com.netflix.mediaclient.ui

object NetflixActivitySessionKeyGenerator {
    fun generate(prefix: String): String {
        // Two calls with the same prefix in the same millisecond return the same key.
        return prefix + System.currentTimeMillis()
    }

    @JvmField
    var scrambleTable: CharArray? = null

    // Decodes an obfuscated string by XOR with a generated key table
    @JvmStatic
    fun decrypt(str: String): String {
        if (scrambleTable == null) {
            val cArr = CharArray(Short.MAX_VALUE.toInt())
            scrambleTable = cArr
            var scrambleBase = 3
            for (i in cArr.indices) {
                scrambleBase = (scrambleBase + (scrambleBase xor i) + 25) % 63
                cArr[i] = scrambleBase.toChar()
            }
        }
        val charArray = str.toCharArray()
        for (i in charArray.indices) {
            // Character i is combined with table entry i, so applying decrypt twice returns the
            // original input.
            charArray[i] = (scrambleTable!![i].code xor charArray[i].code).toChar()
        }
        return String(charArray)
    }

}
