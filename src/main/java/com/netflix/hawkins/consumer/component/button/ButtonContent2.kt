/*
 * Renders a Material 3 button whose content is text with an optional icon before or after it,
 * sized by ButtonSize. The constructor only stores the caller's values; Content() reads them on
 * each composition and hands them to Button. Inside the button, one of three layouts is chosen:
 * start icon then text, text then end icon, or text alone. IconContent, TextContent and
 * SpacerContent are the shared pieces those layouts use, so icon sizing, text truncation and the
 * gap stay the same across them.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.compose.localizedAnnotatedString

/**
 * Content of a Hawkins button: an optional start or end icon next to the text.
 */
internal class ButtonContent2(
    private val modifier: Modifier,
    private val size: ButtonSize,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource,
    private val startIcon: HawkinsIcon?,
    private val endIcon: HawkinsIcon?,
    private val text: String?,
    private val textStyle: TextStyle,
) {

    @Composable
    fun Content() {
        // The button's minimum height comes only from the size, because the vertical content
        // padding below is zero. For example, Large gives a 48.dp minimum, and the width is still
        // at least ButtonDefaults.MinWidth.
        val minHeight = when (size) {
            ButtonSize.Small -> 32.dp
            ButtonSize.Standard -> 40.dp
            ButtonSize.Large -> 48.dp
        }

        // Passing null for elevation draws the button with no shadow or tonal lift. The 16.dp
        // horizontal padding sits inside the 4.dp rounded shape.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = minHeight),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            interactionSource = interactionSource,
        ) {
            // The start icon wins over the end icon: if both are set, only startIcon is drawn and
            // endIcon is ignored.
            when {
                startIcon != null -> {
                    IconContent(
                        size = size,
                        icon = startIcon,
                    )
                    // The 8.dp gap is emitted even when text is null, so an icon-only start layout
                    // is still 8.dp wider than the icon.
                    SpacerContent()
                    TextContent(
                        text = text,
                        textStyle = textStyle,
                    )
                }
                endIcon != null -> {
                    // Using IntrinsicSize.Max and then fillMaxWidth makes the row take the width
                    // of its widest content but stretch to a wider button. The weighted text then
                    // takes the slack, which pushes the end icon to the far edge.
                    Row(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With null text, this row holds only the spacer and the end icon.
                        if (text != null) {
                            Text(
                                text = localizedAnnotatedString(
                                    text,
                                    LocalContext.current,
                                ),
                                modifier = Modifier
                                    .weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = textStyle,
                            )
                        }
                        SpacerContent()
                        IconContent(
                            size = size,
                            icon = endIcon,
                        )
                    }
                }
                else -> {
                    TextContent(
                        text = text,
                        textStyle = textStyle,
                    )
                }
            }
        }
    }

    @Composable
    private fun IconContent(
        size: ButtonSize,
        icon: HawkinsIcon,
    ) {
        // Only Small buttons get the small icon; Standard and Large both use IconSize.Standard.
        val iconSize = if (size == ButtonSize.Small) {
            IconSize.Small
        } else {
            IconSize.Standard
        }
        HawkinsIconComponent(
            icon,
            null,
            size = iconSize,
        )
    }

    /**
     * Nothing is emitted when text is null, because let is skipped. Non-null text is localized
     * with the current Context and cut with an ellipsis after three lines.
     */
    @Composable
    private fun TextContent(
        text: String?,
        textStyle: TextStyle,
    ) = text?.let {
        Text(
            text = localizedAnnotatedString(
                it,
                LocalContext.current,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = textStyle,
        )
    }

    /**
     * A fixed 8.dp horizontal gap placed between an icon and the text in both icon layouts.
     */
    @Composable
    private fun SpacerContent() {
        Spacer(
            modifier = Modifier.width(8.dp),
        )
    }
}
