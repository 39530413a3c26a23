/*
 * Lays out one row of an input field, with a weighted column on the left and an optional label on
 * the right. The column stacks an optional prefix line above a supporting message that can carry
 * an icon. The message and label take their colors from TextFieldColors based on enabled, focus
 * and interaction state. Both are drawn only while the field is enabled; the prefix is not tied to
 * that state.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.internal.material3.TextFieldColors

@Composable
internal fun InputFieldContent(
    composeContent: InputSpacing,
    label: String?,
    enabled: Boolean,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
    prefix: String?,
    trailing: SupportingContent,
    isFocused: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the column all the width the right-hand label leaves free. The prefix
        // and the message are separated by composeContent.itemSpacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(composeContent.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null prefix adds no line, so the message moves to the top of the column.
            prefix?.let {
                StringTextWithTokens(
                    text = it,
                    color = Token.Color.InputTextAreaForegroundDescription,
                    typographyToken = TypographyToken.InputTextAreaTextMessage,
                )
            }
            // The message row appears only when the message has non-whitespace text and the field
            // is enabled. A disabled field hides it even when a message is set.
            if (trailing.message.isNotBlank() && enabled) {
                Row(verticalAlignment = Alignment.Top) {
                    // render icon only if not empty
                    if (trailing !is EmptySupportingContent) {
                        // The icon is a fixed 16dp square with vertical and end padding taken from
                        // composeContent, which sets its offset from the message text.
                        trailing.render(
                            enabled = enabled,
                            isFocused = isFocused.value,
                            interactionSource = interactionSource,
                            colors = colors,
                            iconModifier = Modifier
                                .padding(vertical = composeContent.iconVerticalPadding)
                                .padding(end = composeContent.iconEndPadding)
                                .size(16.dp),
                        )
                    }

                    // custom text with specific color
                    HawkinsText.TextWithColor(
                        text = trailing.message,
                        color = colors.supportingTextColor(enabled, isFocused.value, interactionSource).value,
                        typographyToken = TypographyToken.InputTextAreaTextMessage,
                    )
                }
            }
        }
        // The label is shown only when it is non-null and the field is enabled. The
        // IntrinsicSize.Max width keeps it at its natural width beside the weighted column, and
        // Top alignment pins it to the top of the row.
        if (label != null && enabled) {
            HawkinsText.TextWithColor(
                text = label,
                color = colors.indicatorColor(enabled, isFocused.value, interactionSource).value,
                modifier = Modifier.align(Alignment.Top).width(IntrinsicSize.Max),
                typographyToken = TypographyToken.InputTextAreaTextMessage,
            )
        }
    }
}
