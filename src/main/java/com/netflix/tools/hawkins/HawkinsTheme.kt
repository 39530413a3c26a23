package com.netflix.tools.hawkins

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.defaultTheme
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor

/**
 * Puts the Hawkins [theme] (dark unless told) around [content]; see [ThemeProvider]. The Material3
 * parts inside (Surface, Scaffold, Text) take the theme's surface and foreground colours instead
 * of Material's light defaults.
 */
@Composable
fun HawkinsTheme(
    theme: Theme = defaultTheme(),
    content: @Composable () -> Unit,
) = ThemeProvider(theme) {
    val surface = Token.Color.Surface2.toComposeColor(theme)
    val foreground = Token.Color.Foreground.toComposeColor(theme)
    val scheme = if (theme == Theme.Light) lightColorScheme() else darkColorScheme()
    MaterialTheme(
        colorScheme = scheme.copy(background = surface, onBackground = foreground, surface = surface, onSurface = foreground),
        content = content,
    )
}
