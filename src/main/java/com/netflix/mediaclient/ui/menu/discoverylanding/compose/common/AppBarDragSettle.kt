@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.material3.TopAppBarScrollBehavior
import kotlinx.coroutines.CoroutineScope

/**
 * Drag-stopped handler for the app bar: settles it from the drag velocity using the
 * state and the fling and snap animation specs of the given [TopAppBarScrollBehavior].
 *
 * @param behavior The [TopAppBarScrollBehavior] that is attached to the app bar being managed
 */
internal fun appBarDragStopped(behavior: TopAppBarScrollBehavior): suspend CoroutineScope.(Float) -> Unit =
    { initialVelocity ->
        with(behavior) {
            settleAppBar(
                state = state,
                velocity = initialVelocity,
                flingAnimationSpec = flingAnimationSpec,
                snapAnimationSpec = snapAnimationSpec,
            )
        }
    }
