/*
 * Adds a layout callback that reports an item once at least half of its area lies within the
 * window, at most once per list.
 */
package com.netflix.depp.impl.impression

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Reports an item once at least half of it is on screen.
 */
object ImpressionTracker {
    private const val VISIBLE_FRACTION = 0.5f

    fun track(
        modifier: Modifier,
        impressionId: String,
        impressionState: ImpressionState,
        onImpression: (String) -> Unit,
    ): Modifier = modifier.onGloballyPositioned { coordinates ->
        val area = coordinates.size.width.toFloat() * coordinates.size.height
        // Skips zero-size items, which would otherwise pass the check as 0 >= 0.
        if (area <= 0f) return@onGloballyPositioned
        val visible = coordinates.boundsInWindow()
        // For example, a 100x200 item needs 10000 px² visible. onSeen runs only after the area
        // passes.
        if (visible.width * visible.height >= area * VISIBLE_FRACTION && impressionState.onSeen(impressionId)) {
            onImpression(impressionId)
        }
    }
}
