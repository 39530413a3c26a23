/*
 * Places a title 5.dp below the image, start-aligned across the parent's width. Also holds a
 * static per-character XOR routine whose key table is built lazily on first use and then shared.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(private val imageRef: ConstrainedLayoutReference) {
  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(imageRef.bottom, margin = 5.dp)
      linkTo(start = parent.start, end = parent.end, bias = 0f)
    }
  }

  companion object {
    @JvmField
    var keyTable: CharArray? = null

    /**
     * XORs each character of [s] with a generated key table.
     */
    @JvmStatic
    fun decode(s: String): String {
      var table = keyTable
      if (table == null) {
        table = CharArray(32767)
        keyTable = table
        var value = 3
        for (i in 0 until 32767) {
          // Every entry falls in 0..62; from 3, i=0 gives (3+3+100)%63 = 43, then i=1 gives
          // (43+42+100)%63 = 59.
          value = (value + (value xor i) + 100) % 63
          table[i] = value.toChar()
        }
      }
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      // Character i uses table[i], so input longer than 32767 characters runs past the table;
      // XORing twice with the same table gives back the input.
      for (i in 0 until s.length) {
        result[i] = (chars[i].code xor table[i].code).toChar()
      }
      return String(result)
    }
  }
}
