/*
 * Holds a key table built on first use that XOR-decodes strings character by character, together
 * with constant domain and path names used when matching web URLs.
 */
package com.netflix.mediaclient.ui.web_view

class UriExtensions {

    companion object {

        /**
         * Null until the first decrypt call fills it; every later call reuses the same table.
         */
        private var decryptTable: CharArray? = null

        // Builds the key table once, then XORs each character with the table entry at its index.
        @JvmStatic
        fun decrypt(string: String): String {
            if (decryptTable == null) {
                decryptTable = CharArray(Short.MAX_VALUE.toInt()).also {
                    var base = 3
                    for (i in 0 until Short.MAX_VALUE) {
                        // Each entry depends on the previous running value, so the table has to be
                        // filled in index order; the modulo keeps every entry below 63.
                        base += (base xor i) + 50
                        base %= 63
                        it[i] = base.toChar()
                    }
                }
            }
            val chars = CharArray(string.length)
            val stringChars = string.toCharArray()
            // Index i of the input uses table entry i, so input longer than the 32767-entry table
            // throws ArrayIndexOutOfBoundsException.
            for (i in 0 until string.length) {
                chars[i] = (stringChars[i].code xor decryptTable!![i].code).toChar()
            }
            return String(chars)
        }

        const val DOMAIN_NETFLIX = "netflix.com"

        const val PATH_PRIVACY = "privacy"

        const val PATH_LOGIN_HELP = "LoginHelp"

        const val DOMAIN_GOOGLE = "google.com"

        const val PATH_TERMS = "terms"
    }
}
