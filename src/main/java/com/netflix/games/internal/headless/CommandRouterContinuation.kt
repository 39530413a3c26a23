/*
 * Decodes a string by XOR-ing each character with a key that depends on its position. The keys
 * come from a shared table that is built the first time it is needed.
 */
package com.netflix.games.internal.headless

object CommandRouterContinuation {
    @JvmField
    var xorKeyTable: CharArray? = null

    @JvmStatic
    fun xorDecode(encoded: String): String {
        var xorKeyTable = this.xorKeyTable
        if (xorKeyTable == null) {
            // The table has 32767 entries. Each entry is built from the previous key and its index
            // modulo 63, so every value is between 0 and 62; an input longer than the table goes
            // out of bounds.
            xorKeyTable = CharArray(32767)
            this.xorKeyTable = xorKeyTable
            var key = 3
            for (index in xorKeyTable.indices) {
                key = (key + (key xor index) + 62) % 63
                xorKeyTable[index] = key.toChar()
            }
        }
        val charArray = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()
        val positions = charArray.indices
        for (position in positions) {
            val decoded = encodedChars[position].toInt() xor xorKeyTable[position].toInt()
            // charArray starts at zero, so the sum is just the decoded value.
            val sum = charArray[position].toInt() + decoded
            charArray[position] = sum.toChar()
        }
        return String(charArray)
    }
}
