/*
 * Holds the eight Markdown styles as a MarkdownStyle implementation, with a companion that XORs
 * strings against a key table built on first use and then kept in keyTable.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

class DefaultMarkdownStyles internal constructor(
    override val heading1: TextStyle,
    override val heading2: TextStyle,
    override val heading3: TextStyle,
    override val heading4: TextStyle,
    override val heading5: TextStyle,
    override val heading6: TextStyle,
    override val boldStyle: TextStyle?,
    override val linkStyle: SpanStyle,
) : MarkdownStyle {

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // XORs each character with a lazily built key table.
        @JvmStatic
        fun decodeString(data: String): String {
            if (keyTable == null) {
                // Built only once; each entry comes from the one before it, so the entries must be
                // filled in index order.
                val table = CharArray(32767)
                keyTable = table
                var c: Int = 3
                for (i in 0 until 32767) {
                    c = (c + (c.xor(i)) + 108) % 63
                    table[i] = c.toChar()
                }
            }

            // Character i is XORed with table entry i, so decoding a result again returns the
            // input. Inputs longer than the 32767 table entries run past the table and throw.
            return data.toCharArray()
                .mapIndexed { index, char ->
                    char.code.xor(keyTable!![index].code).toChar()
                }.joinToString("")
        }
    }
}
