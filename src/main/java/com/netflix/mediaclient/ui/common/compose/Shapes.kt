package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A filled circle the size of [modifier] (status dots), its centre moved by [offsetX]/[offsetY] pixels. */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, offsetX: Float = 0f, offsetY: Float = 0f) {
    Canvas(modifier) {
        drawCircle(color = color, center = center + Offset(offsetX, offsetY))
    }
}

/** A circle outline of [width] the size of [modifier]. */
@Composable
fun Ring(color: Color, width: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val stroke = width.toPx()
        drawCircle(color = color, radius = (size.minDimension - stroke) / 2f, style = Stroke(stroke))
    }
}
