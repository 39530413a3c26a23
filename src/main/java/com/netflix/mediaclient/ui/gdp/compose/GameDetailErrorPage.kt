/*
 * Shows the shared portrait error notice, centred vertically in a column that fills the space it
 * is given. The preview places the page in a full-size cyan box and passes a black background
 * through the modifier.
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

import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait

@Composable
fun GameDetailErrorPage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) { ErrorNoticePortrait() }
}

@Preview
@Composable
fun GameDetailErrorPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
    ) {
        // The black background is passed in through the caller's modifier, showing how the page
        // applies it.
        GameDetailErrorPage(modifier = Modifier.background(Color.Black))
    }
}
