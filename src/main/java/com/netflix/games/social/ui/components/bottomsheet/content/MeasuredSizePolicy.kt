/*
 * Measures a single child with the incoming constraints, reports its pixel size through shared
 * state, and sizes the layout to exactly that child at the origin.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class MeasuredSizePolicy(private val size: MutableState<IntSize>): MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only the first child is measured. first() throws if the layout has no children, and any
        // extra children are neither measured nor placed.
        val placeable = measurables.first().measure(constraints)
        // Each measure pass overwrites the size, for example with 200x48, so readers of the state
        // see the latest measurement.
        size.value = IntSize(placeable.width, placeable.height)
        return layout(placeable.width, placeable.height) {
            placeChild(placeable)
        }
    }

    private fun Placeable.PlacementScope.placeChild(placeable: Placeable) {
        placeable.place(0, 0)
    }
}
