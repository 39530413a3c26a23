/*
 * Wraps content in a Box with a custom layout that reports the measured height to an optional
 * callback. Each measure pass goes to measureAndLayout, which measures the single child with the
 * parent's constraints and sizes the box exactly to it.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

class SizedContentLayout(
    private val onHeightMeasured: ((Int) -> Unit)?,
    private val content: @Composable () -> Unit
) {

    companion object {
        private fun MeasureScope.measureAndLayout(
            onHeightMeasured: ((Int) -> Unit)?,
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            val placeable = measurable.measure(constraints)
            // This runs on every measure pass, so the callback can fire many times. A null
            // callback skips reporting and leaves layout unchanged.
            onHeightMeasured?.invoke(placeable.height)
            return layout(placeable.width, placeable.height) {
                // The box matches the child's size exactly, so the origin needs no offset.
                placeable.place(0, 0)
            }
        }
    }

    @Composable
    fun renderLayout() {
        Box(
            modifier = Modifier.layout { measurable: Measurable, constraints: Constraints ->
                measureAndLayout(onHeightMeasured, measurable, constraints)
            }
        ) {
            content()
        }
    }
}
