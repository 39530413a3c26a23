/*
 * Recovers text from encoded literals by XORing each character with the value at its position in
 * one table, which is built on first use and kept in decodeTable.
 */
package com.netflix.mediaclient.ui.gdp

var decodeTable: CharArray? = null

// Decodes a string literal that was encoded at build time.
fun decodeString(s: String): String {
    var table = decodeTable
    if (table == null) {
        table = CharArray(32767)
        decodeTable = table
        var value = 3
        for (index in 0 until 32767) {
            value = (value + (value xor index) + 98) % 63
            table[index] = value.toChar()
        }
    }
    val decoded = CharArray(s.length)
    val chars = s.toCharArray()
    for (index in s.indices) {
        // The new array starts at zero, so each output char is just the input char XOR the table
        // entry.
        decoded[index] = (decoded[index].code + (chars[index].code xor table[index].code)).toChar()
    }
    return String(decoded)
}
