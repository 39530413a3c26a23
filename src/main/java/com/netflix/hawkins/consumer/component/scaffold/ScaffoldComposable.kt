package com.netflix.hawkins.consumer.component.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold as Material3Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * Composable wrapper for the Material3 `Scaffold`.
 * 
 * Provides a structural layout framework for Hawkins UI screens with support for top bars, bottom bars,
 * FABs, and snackbars.
 * 
 * @param modifier Modifier for the scaffold container.
 * @param topBar Optional top bar composable.
 * @param bottomBar Optional bottom bar composable.
 * @param snackbarHost Optional snackbar host composable.
 * @param floatingActionButton Optional floating action button.
 * @param floatingActionButtonPosition Position of the floating action button.
 * @param containerColor Background color of the scaffold.
 * @param contentColor Preferred color of the content.
 * @param contentWindowInsets Content window insets.
 * @param content Composable content that receives padding values.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = ComposeColors.toComposeColor(Token.Color.Surface2, ThemeProvider.LocalTheme.current),
    contentColor: Color = ComposeColors.toComposeColor(Token.Color.Foreground, ThemeProvider.LocalTheme.current),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) {
    // Every argument goes straight through to the Material3 Scaffold. The default container and
    // content colors come from the Surface2 and Foreground tokens of ThemeProvider.LocalTheme,
    // read during composition, so they follow the current theme. The content lambda gets the
    // padding taken by the bars and window insets, and content should apply it so nothing is drawn
    // underneath them.
    Material3Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content
    )
}
