/*
 * Lays out a PIN entry as a centered, top-aligned row of count cells, each drawn by PinCodeDigit
 * from the full text plus its own position. There is an 8 dp gap between cells. The focus state is
 * read here and passed down as a plain Boolean, so the row recomposes when focus changes.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

internal class PinCodeRow(
    private val count: Int,
    private val text: String,
    private val textColor: Token.Color,
    private val borderColor: Token.Color,
    private val borderColorFocused: Token.Color,
    private val size: HawkinsInputPinCodeSize,
    private val theme: Theme,
    private val focused: MutableState<Boolean>,
) {
    // The inner text field is not placed; the digits are drawn instead.
    @Composable
    fun renderRow(innerTextField: @Composable () -> Unit) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The loop index is passed as PinCodeDigit's count argument, together with the whole
            // text, so each cell knows its own position.
            repeat(count) { index ->
                PinCodeDigit(
                    color = textColor,
                    borderColor = borderColor,
                    borderColorFocused = borderColorFocused,
                    count = index,
                    text = text,
                    pinCodeSize = size,
                    focused = focused.value,
                    // With every box filled, the last box keeps the highlight.
                    cursorEnabled = text.length == count,
                    theme = theme,
                )
                // Gaps go only between cells: with count 4 the row gets three spacers and none
                // after the last cell.
                if (index < count - 1) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}
