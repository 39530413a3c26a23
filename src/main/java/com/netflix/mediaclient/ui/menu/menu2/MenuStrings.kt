package com.netflix.mediaclient.ui.menu.menu2

@JvmField
public var keyTable: CharArray? = null

// Builds the shared character table on first use and XORs each character of the input with it.
public fun decodeString(s: String): String {
    var table = keyTable
    if (table == null) {
        table = CharArray(32767)
        keyTable = table
        var key = 3
        for (i in 0 until 32767) {
            key = (key + (key xor i) + 60) % 63
            table[i] = key.toChar()
        }
    }
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in 0 until s.length) {
        result[i] = (result[i].code + (chars[i].code xor table[i].code)).toChar()
    }
    return String(result)
}
