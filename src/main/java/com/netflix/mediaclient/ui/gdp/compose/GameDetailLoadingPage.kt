/*
 * Shows the game detail page's loading state as a full-size column with the Surface2 token
 * background and no children. The preview places it inside a cyan box and passes a black
 * background modifier.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

/**
 * The caller's modifier comes first in the chain, so anything it adds sits outside fillMaxSize and
 * the Surface2 background.
 */
@Composable
fun GameDetailLoadingPage(
    modifier: Modifier = Modifier,
) {
    // Loading state is an empty page on the surface color.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ComposeColors.currentColor(Token.Color.Surface2)),
        verticalArrangement = Arrangement.Top,
    ) {
    }
}

@Preview
@Composable
fun GameDetailLoadingPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
    ) {
        // The black background comes earlier in the chain, so it is drawn beneath the Surface2
        // background.
        GameDetailLoadingPage(Modifier.background(Color.Black))
    }
}
