/*
 * Turns a string into another string of the same length by XORing each character with an entry of
 * a lazily built table.
 */
package com.netflix.games.internal

internal object StringDecoder {
    private lateinit var xorTable: CharArray
    @JvmStatic
    fun decrypt(input: String): String {
        if (!::xorTable.isInitialized) {
            xorTable = CharArray(Short.MAX_VALUE.toInt())
            var i = 3
            var j = 0
            while (j < xorTable.size) {
                i = (i + (i xor j) + 86) % 63
                xorTable[j] = i.toChar()
                j++
            }
        }
        val output = CharArray(input.length)
        val inputChars = input.toCharArray()
        for (i in input.indices) {
            // output starts zeroed, so each result is just the input character XOR its table
            // entry. Inputs longer than the table throw ArrayIndexOutOfBoundsException.
            output[i] = (output[i].code + (inputChars[i].code xor xorTable[i].code)).toChar()
        }
        return String(output)
    }
}
