package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

/**
 * Manage the current theme for the components below.
 */
@Composable
fun ThemeProvider(
    theme: Theme = defaultTheme(),
    content: @Composable () -> Unit,
) {
    // LocalTheme is static, so a theme change recomposes all of content; without any provider,
    // readers get Dark.
    CompositionLocalProvider(
        LocalTheme provides theme,
    ) {
        content()
    }
}

/**
 * The [Theme] to use by default when [ThemeProvider] is not used.
 */
fun defaultTheme() = Theme.Dark

object ThemeProvider {
    /**
     * The Hawkins theme for the current composition.
     */
    val LocalTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { defaultTheme() }
}

val LocalTheme: ProvidableCompositionLocal<Theme> get() = ThemeProvider.LocalTheme
