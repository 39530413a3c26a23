/*
 * Converts colour tokens to Compose colours for a given theme or for the theme in LocalTheme; the
 * object's entries delegate to the extension functions, and every path ends in toComposeColor.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun Token.Color.currentColor(): Color = toComposeColor(LocalTheme.current)

/**
 * The token colours as Compose colours, for the theme given or the current one.
 */
object ComposeColors {
    fun toComposeColor(token: Token.Color, theme: Theme): Color = token.toComposeColor(theme)

    @Composable
    fun currentColor(token: Token.Color): Color = token.currentColor()
}

fun Token.Color.toComposeColor(theme: Theme): Color {
    // A token without a value for this theme throws IllegalArgumentException rather than falling
    // back.
    val themedValue = requireNotNull(values[theme]) {
        "Could not find $theme color values"
    }

    return Color(
        red = themedValue.red,
        green = themedValue.green,
        blue = themedValue.blue,
        alpha = themedValue.alpha,
    )
}
