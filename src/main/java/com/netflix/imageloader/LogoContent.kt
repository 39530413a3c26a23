/*
 * Renders an AsyncImage with a null url and supplies the red fill as its error slot.
 */
package com.netflix.imageloader

import androidx.compose.runtime.Composable

object LogoContent {
    @Composable
    fun content() {
        AsyncImage(
            url = null,
            contentDescription = "Example Logo",
            error = {
                with(RedPainterErrorContent) { errorContent(it) }
            },
        )
    }
}
