/*
 * Animates the given value back to zero with the shared fade spec, waits half a second, then runs
 * the optional callback.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay

internal class IconResetCoroutine(
    private val state: Animatable<Float, AnimationVector1D>,
    private val onFinished: (() -> Unit)?,
) {
    suspend fun run() {
        try {
            state.animateTo(
                targetValue = 0f,
                animationSpec = fadeInSpec,
            )
            delay(500L)
        } finally {
            onFinished?.invoke()
        }
    }
}
