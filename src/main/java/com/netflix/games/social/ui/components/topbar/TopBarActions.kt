/*
 * Supplies the top bar's trailing actions, which is a back-to-game button shown only when
 * showBackButton is set. A companion helper turns an encoded string into text using one shared key
 * table that is built lazily.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

class TopBarActions(
    private val showBackButton: Boolean,
    private val eventHandler: UiEventHandler
) {

    @Composable
    fun RowScope.renderActions() {
        // When false, nothing is emitted and the action slot stays empty.
        if (showBackButton) {
            BackToGameButton(
                eventHandler,
                Modifier.padding(end = 8.dp)
            )
        }
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes a string by XOR-ing it with a lazily generated key table.
        @JvmStatic
        fun xorDecode(encoded: String): String {
            // The 0x7FFF-entry table is built once, on first use. It lives in a public static
            // field, so later calls reuse it.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7FFF)
                var state = 3
                for (i in xorKeyTable!!.indices) {
                    state = (state + (state xor i) + 48) % 63
                    xorKeyTable!![i] = state.toChar()
                }
            }
            val result = CharArray(encoded.length)
            val encodedChars = encoded.toCharArray()
            for (i in encodedChars.indices) {
                // result starts as zero chars, so each output char is the key entry xor the input
                // char at the same index.
                result[i] = (result[i].code + (xorKeyTable!![i].code xor encodedChars[i].code)).toChar()
            }
            return String(result)
        }
    }
}
