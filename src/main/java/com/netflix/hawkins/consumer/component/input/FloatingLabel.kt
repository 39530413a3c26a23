/*
 * Draws a text field's label, blending its style between the normal and filled label typography by
 * an animated fraction and coloring it from the field's indicator colors. renderLabel reads
 * labelScale and focused as state, so a change to either recomposes the label.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.lerp
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.TokenTextStyles
import com.netflix.hawkins.internal.material3.TextFieldColors

internal class FloatingLabel(
    private val labelScale: State<Float>,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val label: String,
    private val focused: MutableState<Boolean>,
) {

    @Composable
    fun renderLabel() {
        // Get default styles from Hawkins
        val normalStyle = TokenTextStyles.toTextStyle(TypographyToken.InputTextLabel)
        // Fraction 0 gives normalStyle and 1 gives smallStyle. At 0.5 the interpolated style, font
        // size included, sits halfway between them.
        val smallStyle = TokenTextStyles.toTextStyle(TypographyToken.InputTextLabelFilled)

        // Create a text style that interpolates between the two sizes
        val textStyle = lerp(normalStyle, smallStyle, labelScale.value)

        // The color takes the error variant of indicatorColor whenever focused holds true, along
        // with the enabled flag and interaction source.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            style = textStyle,
            color =
                this.colors
                    .indicatorColor(
                        enabled = this.enabled,
                        isError = focused.value,
                        interactionSource = this.interactionSource,
                    )
                    .value,
        )
    }
}
