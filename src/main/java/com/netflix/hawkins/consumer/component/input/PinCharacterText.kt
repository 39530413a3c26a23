/*
 * Renders one character of a PIN string, centered in the caller's box, and writes the height of
 * the laid-out text into a shared float state. The BoxScope comes from the parent cell, so the
 * centering is relative to that cell. Whoever holds the MutableFloatState reads the measured
 * height after layout.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

internal class PinCharacterText(
    private val index: Int,
    private val text: String,
    private val boxScope: BoxScope,
    private val color: Token.Color,
    private val theme: Theme,
    private val textStyle: TextStyle,
    private val textHeightPixel: MutableFloatState,
) {
    @Composable
    fun renderCharacter() {
        // Positions past the end of the text show no character, so unfilled cells still lay out;
        // e.g. text "12" with index 3 leaves that cell blank.
        val char = if (index < text.length) text[index].toString() else ""
        Text(
            text = char,
            modifier = with(boxScope) { Modifier.align(Alignment.Center) },
            color = ComposeColors.toComposeColor(color, theme),
            // Records the laid-out text height so the cell can size itself.
            onTextLayout = remember {
                { textLayoutResult: TextLayoutResult ->
                    updateTextHeight(
                        textHeightPixel,
                        textLayoutResult,
                    )
                }
            },
            style = textStyle,
        )
    }

    private fun updateTextHeight(
        textHeightPixel: MutableFloatState,
        textLayoutResult: TextLayoutResult,
    ) {
        // Each layout pass overwrites the previous value with the latest pixel height.
        textHeightPixel.floatValue = textLayoutResult.size.height.toFloat()
    }
}
