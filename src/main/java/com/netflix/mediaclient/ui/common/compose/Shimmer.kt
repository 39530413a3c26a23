/*
 * Draws a diagonal light band that keeps sweeping across a loading placeholder for as long as the
 * placeholder is composed.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Paints a moving light band over a loading placeholder. */
fun Modifier.shimmerBrush(): Modifier = composed {
    // composed gives each modified element its own transition, so each placeholder animates on its
    // own.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Moves from 0 to 1000 px in 1.2 s at constant speed, then jumps back to 0.
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    // At offset 500 the gradient runs from (200, 0) to (500, 300) and is brightest midway. Outside
    // that span, the faint end colour fills the background.
    background(
        Brush.linearGradient(
            colors = listOf(Color.White.copy(alpha = 0.05f), Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.05f)),
            start = Offset(offset.value - 300f, 0f),
            end = Offset(offset.value, 300f),
        )
    )
}
