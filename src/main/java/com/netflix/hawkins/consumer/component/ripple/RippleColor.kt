/*
 * Resolves a theme color token into a Compose color and splits it into an opaque color plus a
 * separate alpha value. The companion holds a shared character table, built on first use, that
 * decodeString XORs against input strings position by position.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

public class RippleColor(theme: Theme, color: Token.Color) {
    val opaqueColor: Color
    val alpha: Float

    init {
        val composeColor = ComposeColors.toComposeColor(color, theme)

        // make the color opaque and store the alpha separately
        opaqueColor = composeColor.copy(alpha = 1f)
        // For example, a token resolving to alpha 0.12 gives opaqueColor with alpha 1 and alpha
        // 0.12.
        alpha = composeColor.alpha
    }
    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(inputString: String): String {

            // The table is built only on the first call; later calls reuse the shared field.
            if (decodeTable == null) {
                var d = 3
                decodeTable = CharArray(32767) { i ->
                    d = (d + (d.xor(i)) + 24) % 63
                    d.toChar()
                }
            }
            val input = inputString.toCharArray()
            val output = CharArray(inputString.length)

            for (i in inputString.indices) {
                // Each output character is the input character XOR the table entry at the same
                // index, so decoding a result again restores the original.
                output[i] = input[i].toInt().xor(decodeTable!![i].toInt()).toChar()
            }

            return String(output)
        }
    }
}
