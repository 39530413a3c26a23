/*
 * Draws a full-width label whose style blends between the unfilled and filled label typography.
 * Its color is the field's indicator color for the current enabled, focus and interaction state.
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

@Composable
internal fun AnimatedLabelText(
    composeLabel: State<Float>,
    colors: TextFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    text: String,
    isFocused: MutableState<Boolean>,
) {
    // composeLabel.value is the blend fraction: 0 gives the InputTextAreaTextLabel style, 1 gives
    // the filled style, and 0.5 gives values halfway between the two. Reading the State here makes
    // the label recompose as the fraction changes.
    val style = lerp(
        TokenTextStyles.toTextStyle(TypographyToken.InputTextAreaTextLabel),
        TokenTextStyles.toTextStyle(TypographyToken.InputTextAreaTextLabelFilled),
        composeLabel.value,
    )
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colors.indicatorColor(enabled, isFocused.value, interactionSource).value,
        style = style,
    )
}
