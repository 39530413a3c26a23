/*
 * Draws a tooltip as a rounded card plus a triangular tip whose edge and direction come from
 * style.position and, for most positions, the layout direction. HawkinsTooltipContainer builds one
 * modifier chain in a fixed order: size limits, then margin padding, then a background drawn with
 * tooltipShape, then an alpha layer, and finally a Card that holds the content. tooltipShape wraps
 * drawTooltipPath in a GenericShape, so the tip path is rebuilt from the measured size at layout
 * time. The path holds only the tip triangle; the rounded body comes from the Card's own shape.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip.Position

@Composable
fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier = Modifier,
    maxWidth: Int? = null,
    maxHeight: Int? = null,
    tipOffset: Float = 0.5f,
    opacity: Float = 1f,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Reserve room for the rounded corners and the tip along the side the tip sits on
    val sizeModifier = when (style.position) {
        // For the top and bottom groups the tip lies on a horizontal edge, so minWidth leaves room
        // for the tip plus both corners; with tipWidth 8dp, tipHeight 6dp and cornerRadius 4dp the
        // minimum width is 8 + 8 = 16dp.
        Position.Top, Position.TopStart,
        Position.TopEnd, Position.Bottom,
        Position.BottomStart, Position.BottomEnd,
        -> {
            val cornerDiameter = style.cornerRadius * 2
            Modifier.sizeIn(
                minWidth = max(style.tipWidth, style.tipHeight) + cornerDiameter,
                maxWidth = if (maxWidth != null) {
                    with(density) {
                        maxWidth.toDp()
                    }
                } else {
                    Dp.Unspecified
                },
                maxHeight = if (maxHeight != null) {
                    with(density) { maxHeight.toDp() }
                } else {
                    Dp.Unspecified
                }
            )
        }

        // The tip lies on a vertical edge here, so the same tip-plus-corners minimum is applied to
        // the height instead of the width.
        Position.Start, Position.End -> {
            val cornerDiameter = style.cornerRadius * 2
            Modifier.sizeIn(
                minHeight = max(style.tipWidth, style.tipHeight) + cornerDiameter,
                maxWidth = if (maxWidth != null) {
                    with(density) {
                        maxWidth.toDp()
                    }
                } else {
                    Dp.Unspecified
                },
                maxHeight = if (maxHeight != null) {
                    with(density) {
                        maxHeight.toDp()
                    }
                } else {
                    Dp.Unspecified
                }
            )
        }
    }

    // Padding follows the size limits, so the margins lie inside the limited size and the
    // background below only fills the inner area; the tip, which the path places outside the
    // shape's bounds, reaches into this margin.
    val updatedModifier = modifier.then(sizeModifier).padding(
        start = style.tooltipStartMargin,
        top = style.tooltipTopMargin,
        end = style.tooltipEndMargin,
        bottom = style.tooltipBottomMargin,
    )

    val shapeDensity = LocalDensity.current
    // The background color carries opacity itself because the background sits before the alpha
    // layer in the chain; the alpha layer only covers the Card that follows.
    val tooltipModifier = updatedModifier.background(
        color = style.color.copy(alpha = opacity),
        shape = tooltipShape(style, tipOffset, shapeDensity),
    ).alpha(opacity)

    val colors = CardDefaults.cardColors(
        containerColor = style.color,
    )
    // The Card paints the rounded body in the same color, so the body and the background tip blend
    // into one tooltip.
    Card(
        modifier = tooltipModifier,
        shape = RoundedCornerShape(style.cornerRadius),
        colors = colors,
        content = {
            Box(modifier = Modifier.padding(style.contentHorizontalPadding, style.contentVerticalPadding),
                content = content
            )

        }
    )
}

/**
 * Adds one triangle whose base is 2 × tipWidth, centered at tipOffset along the chosen edge, with
 * the apex tipHeight beyond that edge. For example, with width 200px, tipOffset 0.5 and tipWidth
 * 8px, the base runs from 92 to 108 and the apex sits at x = 100.
 */
private fun drawTooltipPath(
    density: Density,
    style: HawkinsTooltip.Style,
    tipOffset: Float,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection,
) {
    val tipSize: Size = with(density) {
        Size(width = style.tipWidth.toPx(), height = style.tipHeight.toPx())
    }
    when (style.position) {
        // The tip sits on the bottom edge and points down; this branch ignores layoutDirection, so
        // tipOffset is always measured from the left.
        Position.Top, Position.TopStart, Position.TopEnd -> {
            path.moveTo(
                x = size.width * tipOffset - tipSize.width,
                y = size.height
            )
            path.lineTo(
                x = size.width * tipOffset,
                y = size.height + tipSize.height
            )
            path.lineTo(
                x = size.width * tipOffset + tipSize.width,
                y = size.height
            )
        }

        Position.Bottom, Position.BottomStart, Position.BottomEnd -> {
            // In Rtl the offset is mirrored. For example, tipOffset 0.25 on a 200px width gives x
            // = 150 instead of 50.
            val offset = when (layoutDirection) {
                LayoutDirection.Ltr -> {
                    size.width * tipOffset
                }

                LayoutDirection.Rtl -> {
                    (size.width * (1 - tipOffset))
                }
            }
            // The tip sits on the top edge and points up, so the apex has a negative y.
            path.moveTo(
                x = offset - tipSize.width,
                y = 0f
            )
            path.lineTo(
                x = offset,
                y = 0f - tipSize.height
            )
            path.lineTo(
                x = offset + tipSize.width,
                y = 0f
            )
        }

        // On side edges tipWidth is half the vertical base and tipHeight the horizontal reach. In
        // Ltr the tip is on the right edge pointing right, and in Rtl on the left edge pointing
        // left.
        Position.Start -> {
            when (layoutDirection) {
                LayoutDirection.Ltr -> {
                    path.moveTo(
                        x = size.width,
                        y = size.height * tipOffset - tipSize.width
                    )
                    path.lineTo(
                        x = size.width + tipSize.height,
                        y = size.height * tipOffset
                    )
                    path.lineTo(
                        x = size.width,
                        y = size.height * tipOffset + tipSize.width
                    )
                }

                LayoutDirection.Rtl -> {
                    path.moveTo(
                        x = 0f,
                        y = size.height * tipOffset - tipSize.width
                    )
                    path.lineTo(
                        x = 0f - tipSize.height,
                        y = size.height * tipOffset
                    )
                    path.lineTo(
                        x = 0f,
                        y = size.height * tipOffset + tipSize.width
                    )
                }
            }
        }

        // Mirrors the Start branch: the tip is on the left edge in Ltr and on the right edge in
        // Rtl.
        Position.End -> {
            when (layoutDirection) {
                LayoutDirection.Ltr -> {
                    path.moveTo(
                        x = 0f,
                        y = size.height * tipOffset - tipSize.width
                    )
                    path.lineTo(
                        x = 0f - tipSize.height,
                        y = size.height * tipOffset
                    )
                    path.lineTo(
                        x = 0f,
                        y = size.height * tipOffset + tipSize.width
                    )
                }

                LayoutDirection.Rtl -> {
                    path.moveTo(
                        x = size.width,
                        y = size.height * tipOffset - tipSize.width
                    )
                    path.lineTo(
                        x = size.width + tipSize.height,
                        y = size.height * tipOffset
                    )
                    path.lineTo(
                        x = size.width,
                        y = size.height * tipOffset + tipSize.width
                    )
                }
            }
        }
    }
}

/**
 * The density is captured when the shape is created, while the size and layout direction are
 * supplied by GenericShape each time it builds the outline.
 */
fun tooltipShape(
    style: HawkinsTooltip.Style,
    tipOffset: Float,
    density: Density,
): GenericShape {
    return GenericShape { size, layoutDirection ->
        drawTooltipPath(
            density = density,
            style = style,
            tipOffset = tipOffset,
            path = this,
            size = size,
            layoutDirection = layoutDirection
        )
    }
}
