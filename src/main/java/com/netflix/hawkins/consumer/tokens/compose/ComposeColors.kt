package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun Token.Color.currentColor(): Color = toComposeColor(LocalTheme.current)

/**
 * Fails with IllegalArgumentException when the token has no value for this theme; no other theme
 * is tried instead.
 */
internal fun Token.Color.toComposeColor(theme: Theme): Color {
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
