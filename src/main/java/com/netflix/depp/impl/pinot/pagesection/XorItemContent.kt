/*
 * Reverses a per-position XOR over a string, using a key table that is built on first use and
 * cached. The table holds Short.MAX_VALUE characters, each between 0 and 62.
 */
package com.netflix.depp.impl.pinot.pagesection

class XorItemContent {

  companion object {
    private val MAX_ARR_SIZE = Short.MAX_VALUE.toInt()

    @JvmField
    var xorTable: CharArray? = null

    @JvmStatic
    fun decodeString(content: String): String {
      // The key table is built once and cached for later calls.
      val table = xorTable ?: run {
        val newTable = CharArray(MAX_ARR_SIZE)
        var i = 3
        repeat(MAX_ARR_SIZE) { j ->
          i = (i + (i xor j) + 110) % 63
          newTable[j] = i.toChar()
        }
        xorTable = newTable
        return@run newTable
      }
      // Character n is XORed with table entry n, so input longer than the table throws an index
      // error.
      return String(content.mapIndexed { index, char -> (char.code xor table[index].code).toChar() }.toCharArray())
    }
  }
}
