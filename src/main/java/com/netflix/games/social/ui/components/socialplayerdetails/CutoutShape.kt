/*
 * Builds a clip outline that is a rounded rectangle filling the whole size with a circular hole
 * punched near its top-left corner. Subclasses only supply the three Dp values; createOutline is
 * final, so every subclass gets the same geometry at different sizes.
 */
package com.netflix.games.social.ui.components.socialplayerdetails

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

abstract class CutoutShape(
    val cornerRadius: Dp, val cutoutRadius: Dp, val cutoutInset: Dp
): Shape {
    /**
     * Each Dp is converted to pixels with the given density. The layout direction is not used, so
     * the hole stays at the top-left in right-to-left layouts too.
     */
    final override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val cornerRadius = with(density) { cornerRadius.toPx() }
        val path = Path().apply {
            addRoundRect(
                androidx.compose.ui.geometry.RoundRect(size.toRect(), cornerRadius, cornerRadius)
            )
        }

        // The property is a radius, so it is doubled to get the oval's width and height. For
        // example, 5dp at density 2 gives 10px, so the diameter is 20px. With a 3dp inset (6px),
        // the oval spans (6,6) to (26,26).
        val cutoutRadius = with(density) { cutoutRadius.toPx() * 2 }
        val cutoutInset = with(density) { cutoutInset.toPx() }
        val topStart = Offset(cutoutInset, cutoutInset)
        val cutoutRect = Rect(topStart, Size(cutoutRadius, cutoutRadius))
        val cutout = Path().apply {
            addOval(cutoutRect)
        }

        // Cut the oval out of the rounded rectangle
        val path1 = Path.combine(PathOperation.Difference, path, cutout)
        // The Difference result is not a rectangle or rounded rectangle, so it has to be returned
        // as a Generic outline.
        return Outline.Generic(path1)

    }
}
