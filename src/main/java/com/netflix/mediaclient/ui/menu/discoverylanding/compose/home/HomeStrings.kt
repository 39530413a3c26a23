package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

// Key table for decodeString, generated on first use.
@JvmField
var decodeTable: CharArray? = null

/**
 * Decodes an encoded string by XOR-ing each char with the generated key table.
 */
fun decodeString(s: String): String {
    if (decodeTable == null) {
        val table = CharArray(32767)
        decodeTable = table
        var key = 3
        for (index in 0 until 32767) {
            key = (key + (key xor index) + 93) % 63
            table[index] = key.toChar()
        }
    }
    val table = decodeTable!!
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (index in 0 until s.length) {
        result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
    }
    return String(result)
}
