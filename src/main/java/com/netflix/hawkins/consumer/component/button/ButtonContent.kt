/*
 * Draws a fixed-size circular Material 3 button that holds a single icon. HawkinsButton builds it
 * with colors and a diameter it has already worked out, then calls content() inside its ripple
 * provider. The only choices made here are an outline, picked from the variant and the enabled
 * flag, and an icon size, mapped from the button size; every color comes from theme tokens through
 * ComposeColors.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

/**
 * Button Content: a circular Material button that shows the icon.
 */
class ButtonContent(
    private val modifier: Modifier,
    private val sizeDp: Dp,
    private val type: ButtonVariant,
    private val enabled: Boolean,
    private val theme: Theme,
    private val onClick: () -> Unit,
    private val colors: ButtonColors,
    private val icon: HawkinsIcon,
    private val label: String?,
    private val size: ButtonSize
) {
    /**
     * button content
     */
    @Composable
    fun content() {
        // Only Supplemental and Brand get a 1 dp outline, and each switches to its disabled border
        // token when enabled is false; every other variant falls to null, which Button draws with
        // no border.
        val buttonStroke = when {
            type == ButtonVariant.Supplemental && enabled ->
                BorderStroke(
                    1.dp,
                    ComposeColors.toComposeColor(Token.Color.ButtonIconBorderSupplemental, theme)
                )
            type == ButtonVariant.Supplemental && !enabled ->
                BorderStroke(
                    1.dp,
                    ComposeColors.toComposeColor(
                        Token.Color.ButtonIconBorderSupplementalDisabled,
                        theme
                    )
                )
            type == ButtonVariant.Brand && enabled ->
                BorderStroke(
                    1.dp,
                    ComposeColors.toComposeColor(Token.Color.ButtonIconBorderBrand, theme)
                )
            type == ButtonVariant.Brand && !enabled ->
                BorderStroke(
                    1.dp,
                    ComposeColors.toComposeColor(Token.Color.ButtonIconBorderBrandDisabled, theme)
                )
            else -> null
        }

        // The size is appended after the caller's modifier, so the caller's modifiers come first
        // in the chain. A null elevation removes the shadow, and an empty PaddingValues drops
        // Material's default content padding, so the icon gets the whole 32, 40 or 48 dp circle
        // rather than losing space to that padding.
        Button(
            onClick = onClick,
            modifier = modifier.size(sizeDp),
            enabled = enabled,
            shape = CircleShape,
            colors = colors,
            elevation = null,
            border = buttonStroke,
            contentPadding = PaddingValues()
        ) {
            // Small buttons get the small icon, while Standard and Large both use
            // IconSize.Standard, so a Large 48 dp button enlarges only the circle, not the icon.
            HawkinsIconComponent(
                icon = icon,
                contentDescription = label,
                size = if (size == ButtonSize.Small) {
                    IconSize.Small
                } else {
                    IconSize.Standard
                }
            )
        }
    }
}
