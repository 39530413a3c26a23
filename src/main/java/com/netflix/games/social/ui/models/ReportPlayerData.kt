/*
 * Holds the fields of a player report with value equality. Its companion XORs a string against a
 * character table, which is built on the first call and shared by all later calls.
 */
package com.netflix.games.social.ui.models

class ReportPlayerData(
  val id: String,
  val handle: String,
  val optionIgh: Boolean,
  val optionIb: Boolean,
  val additionalInfo: String,
) {
  override fun toString(): String {
    return "ReportPlayerData(id=$id, handle=$handle, optionIGH=$optionIgh, optionIB=$optionIb, additionalInfo=$additionalInfo)"
  }

  /**
   * Two reports are equal only when all five fields match; the identity check returns early for
   * the same instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportPlayerData) return false

    if (id != other.id) return false
    if (handle != other.handle) return false
    if (optionIgh != other.optionIgh) return false
    if (optionIb != other.optionIb) return false
    if (additionalInfo != other.additionalInfo) return false

    return true
  }

  /**
   * Combines the same five fields as equals with a multiplier of 31, so equal reports always hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + handle.hashCode()
    result = 31 * result + optionIgh.hashCode()
    result = 31 * result + optionIb.hashCode()
    result = 31 * result + additionalInfo.hashCode()
    return result
  }

  companion object {
    @JvmField
    var xorKeyTable: CharArray? = null

    // Builds the key table on first use, then XORs each char of the text with the entry at its index.
    @JvmStatic
    fun xorDecode(text: String): String {
      val key = xorKeyTable ?: run {
        // The table has 0x7fff entries, so texts of up to 32767 characters each get a key per
        // index; each entry is a value from 0 to 62, computed from the previous entry and its
        // index.
        val tbl = CharArray(0x7fff)
        xorKeyTable = tbl
        var prevRByte = 3
        var rByte: Int
        for (i in tbl.indices) {
          rByte = prevRByte + (prevRByte xor i)
          rByte += 33
          rByte %= 63
          prevRByte = rByte
          tbl[i] = rByte.toChar()
        }
        xorKeyTable!!
      }
      val outputChars = CharArray(text.length)
      val inputChars = text.toCharArray()
      for (i in outputChars.indices) {
        // XOR undoes itself, so passing the result back through xorDecode returns the original
        // text.
        outputChars[i] = (inputChars[i].code xor key[i].code).toChar()
      }
      return String(outputChars)
    }
  }
}
