/*
 * Decodes a string by XOR-ing each character with the character at the same index of a 32767-entry
 * key table. The table is built on the first call and kept in decryptKey for later calls.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

@JvmField
var decryptKey: CharArray? = null

fun decryptString(string: String): String {
    val key = decryptKey ?: CharArray(32767).also { decryptKey = it }.also {
        var seed = 3
        for (currentChar in 0..<CharArray(32767).size) {
            seed = (seed + (seed xor currentChar) + 42) % 63
            it[currentChar] = seed.toChar()
        }
    }
    val res = CharArray(string.length)
    var currentChar = 0
    val charArr = string.toCharArray()
    while (currentChar < string.length) {
        res[currentChar] = charArr[currentChar].code.xor(key[currentChar].code).toChar()
        currentChar++
    }
    return String(res)
}
