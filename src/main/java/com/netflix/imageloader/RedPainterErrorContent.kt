/*
 * Supplies an error slot for a Box that fills the whole Box with solid red, whatever the throwable
 * is.
 */
package com.netflix.imageloader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

@Suppress("ktlint:standard:max-line-length")
object RedPainterErrorContent {
    @Composable
    fun BoxScope.errorContent(throwable: Throwable) {
        // matchParentSize sizes the red fill to the Box without affecting the Box's own measured
        // size.
        Image(
            painter = ColorPainter(
                color = Color.Red,
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
        )
    }
}
