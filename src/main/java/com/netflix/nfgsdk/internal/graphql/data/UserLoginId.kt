/*
 * Holds nullable minimum and maximum lengths and a pattern string. A companion keeps one shared
 * key table that decryptString fills on its first call and reuses afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class UserLoginId(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
) {
    companion object {
        // Decodes an obfuscated string by XOR with a lazily generated key table.
        @JvmStatic
        fun decryptString(s: String): String {
            var i = 3
            var tab = decodeKeyTable
            if (tab == null) {
                // Entries come from a running value that the modulo keeps in 0..62; the table
                // depends only on fixed constants, so every rebuild gives the same content.
                val table = CharArray(32767)
                for (j in 0 until 32767) {
                    i = (i + i.xor(j) + 46) % 63
                    table[j] = i.toChar()
                }
                decodeKeyTable = table
                tab = table
            }
            // Input longer than 32767 characters fails with an index error, since character j uses
            // table entry j.
            val chars = CharArray(s.length)
            val encoded = s.toCharArray()
            for (j in s.indices) {
                chars[j] = (chars[j].code + (encoded[j].code xor tab[j].code)).toChar()
            }
            return String(chars)
        }

        /**
         * Shared cache that stays null until the first decryptString call fills it.
         */
        @JvmField
        var decodeKeyTable: CharArray? = null
    }
}
