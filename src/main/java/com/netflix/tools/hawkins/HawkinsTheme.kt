package com.netflix.tools.hawkins

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.defaultTheme

/** Puts the Hawkins [theme] (dark unless told) around [content]; see [ThemeProvider]. */
@Composable
fun HawkinsTheme(
    theme: Theme = defaultTheme(),
    content: @Composable () -> Unit,
) = ThemeProvider(theme, content)
