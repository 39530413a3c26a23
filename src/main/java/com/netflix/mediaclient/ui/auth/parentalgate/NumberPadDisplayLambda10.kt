/*
 * Wraps NumberPadDisplayLambda9.content in a Surface whose color is Token.Color.Surface2 resolved
 * against the theme read from ThemeProvider.LocalTheme, so the background follows whichever theme
 * an enclosing provider supplies.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

internal object NumberPadDisplayLambda10 {
    val content: @Composable () -> Unit = {
        Surface(
            color = ComposeColors.toComposeColor(Token.Color.Surface2, ThemeProvider.LocalTheme.current),
            content = NumberPadDisplayLambda9.content
        )
    }
}
