/*
 * Bottom-corner variant of the game menu button popup, which also hosts the string decoder the
 * popup classes call. decodeString XORs each character of its input with the entry at the same
 * index in a shared key table built on first use.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.content.Context
import com.netflix.nfgsdk.R

class GameMenuButtonPopupWindowBottomAligned(
    context: Context,
    onShowPopupDialog: () -> Unit,
    onMenuButtonClicked: () -> Unit
) : GameMenuButtonPopupWindow(context, onShowPopupDialog, onMenuButtonClicked) {
    override val menuAccessAnimatedStyle: Int =
        R.style.MenuAccessButtonAnimationBottomAligned

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with a lazily built key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            if (keyTable == null) {
                // Built once and kept in the public keyTable field; with 32767 entries, input
                // longer than that would run past its end.
                keyTable = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous value and the index, so the sequence is
                    // fixed by the starting value, and % 63 keeps every entry between 0 and 62.
                    value = (value + (value xor index) + 58) % 63
                    keyTable!![index] = value.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                // XOR with the same table is its own inverse, so decoding an output again returns
                // the input.
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
