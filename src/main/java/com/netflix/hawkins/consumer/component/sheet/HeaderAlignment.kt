package com.netflix.hawkins.consumer.component.sheet

/**
 * Enum for header text alignment.
 * 
 * Used by [HawkinsSheetHeader] to control header text alignment.
 */
enum class HeaderAlignment {
    /** Align header text to the start */
    Start,
    /** Center header text */
    Center;

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(inputString: String): String {

            // The table is built once on the first call, with 32767 entries. Inputs longer than
            // that throw IndexOutOfBoundsException.
            if (decodeTable == null) {
                var d = 3
                decodeTable = CharArray(32767) { i ->
                    d = (d + (d.xor(i)) + 95) % 63
                    d.toChar()
                }
            }
            val input = inputString.toCharArray()
            val output = CharArray(inputString.length)

            for (i in inputString.indices) {
                // XOR with the same table entry undoes itself, so applying this twice returns the
                // input.
                output[i] = input[i].toInt().xor(decodeTable!![i].toInt()).toChar()
            }

            return String(output)
        }
    }
}
