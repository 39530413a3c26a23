package com.netflix.hawkins.internal

/**
 * A simple data holder with premade data for a primary action of a Hawkins component.
 */
data class HawkinsPrimaryAction(val text: String, val branded: Boolean = false, val onClick: () -> Unit) {

    companion object {
        private var xorKeyTable: CharArray? = null

        // Decodes a string XOR-ed with a generated key table.
        @JvmStatic
        fun decryptString(encoded: String): String {
            // Built once and reused; with 0x7FFF entries, longer input throws
            // IndexOutOfBoundsException.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7FFF)
                var accu = 3

                for (pos in 0..0x7FFE) {
                    accu += (accu xor pos) + 0x66
                    accu %= 0x3F
                    xorKeyTable!![pos] = accu.toChar()
                }
            }

            val decoded = CharArray(encoded.length)
            val encodedToCharArray = encoded.toCharArray()

            for (pos in encoded.indices) {
                // The key depends only on position, and XOR is its own inverse, so encoding uses
                // this same step.
                decoded[pos] = (encodedToCharArray[pos].code.xor(xorKeyTable!![pos].code).toChar())
            }

            return String(decoded)
        }
    }
}
