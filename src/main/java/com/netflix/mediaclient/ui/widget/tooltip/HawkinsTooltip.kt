/*
 * Draws a tooltip bubble: a rounded rectangle with a triangular notch on one edge, filled with the
 * theme's tooltip surface color, shadowed, and holding token-styled text. The HawkinsTooltip
 * composable gets the notch shape from createNotchShape, which delegates to drawNotchPath. That
 * shape serves for both shadow and background, so both follow the same outline. The HawkinsTooltip
 * object separately holds default dimensions, position choices and an observable Style remembered
 * per call site. The composable reads none of those; it uses literal values equal to the defaults.
 * File-level string fields are filled by initStrings when the file's properties are initialized.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import kotlin.time.Duration

object HawkinsTooltip {

  /**
   * The notch drawing uses a 4 dp radius, a notch 6 dp tall and 12 dp wide at its base, and 16/10
   * dp content padding, all equal to these defaults. They are its own literals, though, so
   * changing these values does not reshape that tooltip.
   */
  val DefaultCornerRadius: Dp = 4.dp
  val DefaultTipWidth: Dp = 12.dp
  val DefaultTipHeight: Dp = 6.dp
  val DefaultContentVerticalPadding: Dp = 10.dp
  val DefaultContentHorizontalPadding: Dp = 16.dp
  /**
   * Used as the Style position when none is passed.
   */
  val DefaultPosition: Position = Position.Bottom
  val DefaultTipMargin: Dp = 16.dp

  /** Defines position of the tooltip pop-up with respect to the parent composable. */
  sealed class Position {
    object Start : Position()
    object TopStart : Position()
    object Top : Position()
    object TopEnd : Position()
    object End : Position()
    object BottomEnd : Position()
    object Bottom : Position()
    object BottomStart : Position()

    /**
     * Gives the object's simple class name, for example "TopStart", falling back to an empty
     * string when the runtime reports no simple name.
     */
    override fun toString(): String {
      return this::class.simpleName ?: ""
    }
  }

  /** Observable styling values of the tooltip; every value is backed by snapshot state. */
  class Style(
    theme: Theme,
    cornerRadius: Dp = DefaultCornerRadius,
    tipWidth: Dp = DefaultTipWidth,
    tipHeight: Dp = DefaultTipHeight,
    contentVerticalPadding: Dp = DefaultContentVerticalPadding,
    contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
    position: Position = DefaultPosition,
    tipMargin: Dp = DefaultTipMargin,
    dismissAfterDuration: Duration? = null,
    tooltipTopMargin: Dp = 0.dp,
    tooltipBottomMargin: Dp = 0.dp,
    tooltipStartMargin: Dp = 0.dp,
    tooltipEndMargin: Dp = 0.dp
  ) {
    /**
     * Resolved once from the theme passed to the constructor; assigning theme later does not
     * recompute it, so a caller changing theme must set color as well.
     */
    var color: Color by mutableStateOf(ComposeColors.toComposeColor(Token.Color.TooltipSurface, theme))
    /**
     * Each property is delegated to mutableStateOf, so composables that read it during composition
     * recompose when it is reassigned.
     */
    var theme: Theme by mutableStateOf(theme)
    var cornerRadius: Dp by mutableStateOf(cornerRadius)
    var tipWidth: Dp by mutableStateOf(tipWidth)
    var tipHeight: Dp by mutableStateOf(tipHeight)
    var contentHorizontalPadding: Dp by mutableStateOf(contentHorizontalPadding)
    var contentVerticalPadding: Dp by mutableStateOf(contentVerticalPadding)
    var tipMargin: Dp by mutableStateOf(tipMargin)
    var position: Position by mutableStateOf(position)
    var dismissAfterDuration: Duration? by mutableStateOf(dismissAfterDuration)
    var tooltipTopMargin: Dp by mutableStateOf(tooltipTopMargin)
    var tooltipBottomMargin: Dp by mutableStateOf(tooltipBottomMargin)
    var tooltipStartMargin: Dp by mutableStateOf(tooltipStartMargin)
    var tooltipEndMargin: Dp by mutableStateOf(tooltipEndMargin)
  }

  /**
   * Hawkins styling variables for Tooltip component.
   *
   * @param theme The theme used to determine the tooltip color.
   * @param cornerRadius Corner radius (per corner) of the Tooltip.
   * @param tipWidth Tooltip tip width.
   * @param tipHeight Tooltip tip height.
   * @param contentHorizontalPadding Horizontal padding of the Tooltip content.
   * @param contentVerticalPadding Vertical padding of the Tooltip content.
   * @param position Position of the Tooltip with respect to the composable it's rendering on.
   * @param tipMargin Margin between tipped corner of the Tooltip and the tip itself.
   * @param dismissAfterDuration Duration for tooltip to be automatically dismissed
   */
  @Composable
  fun rememberHawkinsTooltipStyle(
    theme: Theme = LocalTheme.current,
    cornerRadius: Dp = DefaultCornerRadius,
    tipWidth: Dp = DefaultTipWidth,
    tipHeight: Dp = DefaultTipHeight,
    contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
    contentVerticalPadding: Dp = DefaultContentVerticalPadding,
    position: Position = DefaultPosition,
    tipMargin: Dp = DefaultTipMargin,
    dismissAfterDuration: Duration? = null
  ): Style {
    // remember has no keys, so the Style is built once per call site from the first arguments;
    // later changes to these parameters are ignored and must be made by assigning the Style's
    // properties. The four tooltip margins are not exposed here and keep their 0 dp defaults.
    return remember {
      Style(
        theme = theme,
        cornerRadius = cornerRadius,
        tipWidth = tipWidth,
        tipHeight = tipHeight,
        contentVerticalPadding = contentVerticalPadding,
        contentHorizontalPadding = contentHorizontalPadding,
        position = position,
        tipMargin = tipMargin,
        dismissAfterDuration = dismissAfterDuration
      )
    }
  }
}

/**
 * The notch is drawn outside the composable's measured bounds and takes no layout space, so the
 * caller must leave room on the notch side.
 */
@Composable
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier = Modifier,
    heavy: Boolean = false,
    theme: Theme = ThemeProvider.LocalTheme.current
) {
    // Needed inside the shape to turn the notch and corner sizes from dp into pixels.
    val density = LocalDensity.current
    // The shadow modifier comes first so the background draws in its layer over the shadow. clip =
    // false leaves content unclipped, and because the shape includes the notch, the shadow
    // outlines the notch too.
    val shadowModifier = modifier.shadow(
        elevation = 8.dp,
        shape = createNotchShape(placement, density),
        clip = false,
        ambientColor = ComposeColors.currentColor(Token.Color.ShadowLow)
    )
    // Uses a second instance of the same notch shape, so fill and shadow share one outline.
    val tooltipModifier = shadowModifier.background(
        color = ComposeColors.toComposeColor(Token.Color.TooltipSurface, theme),
        shape = createNotchShape(placement, density)
    )
    // Centering keeps the padded text in the middle if the modifier makes the bubble larger than
    // the text needs.
    Box(modifier = tooltipModifier, contentAlignment = Alignment.Center) {

        Box(modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 10.dp
        )) {

            // heavy picks the heavier typography token. The text color is the tooltip foreground
            // token, resolved with the same theme as the surface.
            HawkinsText.StringTextWithTokens(
                text = text,
                color = Token.Color.TooltipForeground,
                theme = theme,
                typographyToken = if (heavy) {
                    TypographyToken.TooltipTextHeavy
                } else {
                    TypographyToken.TooltipText
                }
            )
        }
    }
}

// Rounded rectangle with a triangular notch on the edge chosen by the placement.
fun createNotchShape(placement: HawkinsTooltipNotchPlacement, density: Density): GenericShape =
    GenericShape { size, layoutDirection ->
        drawNotchPath(density, placement, this, size, layoutDirection)
    }

/**
 * Adds to path a rounded rectangle filling the whole size, plus one notch triangle for the
 * placement. Each triangle starts on an edge, goes out to the tip and comes back to the edge, and
 * is left open; filling joins its last point to its first. Example at density 2 with width 200 px:
 * the notch is 12 px, so BottomCenter gives points (88, h), (100, h + 12), (112, h).
 */
private fun drawNotchPath(
    density: Density,
    placement: HawkinsTooltipNotchPlacement,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection
): Unit {
    // Width is the half-base along the edge and height is how far the tip sticks out, both 6 dp,
    // so the base spans 12 dp.
    val notchSize = Size(with(density) { 6.dp.toPx() }, with(density) { 6.dp.toPx() })
    val width = size.width
    val height = size.height
    // Corner radius in pixels, the same on both axes of every corner.
    val px = with(density) { 4.dp.toPx() }
    // This when is an expression returning Unit, so it must cover every placement; adding a
    // placement value needs a new branch here or the code will not compile.
    return when (placement) {
        // Bottom notches point down past the bottom edge, with the tip at y = height + notch
        // height.
        HawkinsTooltipNotchPlacement.BottomCenter -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            val notchX = Size(width, height).width * 0.5f
            val bottom = Size(width, height).height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }

        HawkinsTooltipNotchPlacement.BottomEnd -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            // With width 200 px, 0.88 puts the notch center at 176 px, near the right edge. Top
            // and bottom placements ignore layoutDirection, so these fractions are always measured
            // from the left edge.
            val notchX = Size(width, height).width * 0.88f
            val bottom = Size(width, height).height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }

        HawkinsTooltipNotchPlacement.BottomStart -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            // With width 200 px, 0.12 puts the notch center at 24 px; on a narrow bubble the base
            // can reach into the rounded corner.
            val notchX = Size(width, height).width * 0.12f
            val bottom = Size(width, height).height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }

        // Top notches point up to y = -notch height, above the layout bounds.
        HawkinsTooltipNotchPlacement.TopCenter -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            val notchX = Size(width, height).width * 0.5f
            path.moveTo(notchX - notchSize.width, 0f)
            path.lineTo(notchX, 0f - notchSize.height)
            path.lineTo(notchSize.width + notchX, 0f)
        }

        HawkinsTooltipNotchPlacement.TopEnd -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            val notchX = Size(width, height).width * 0.88f
            path.moveTo(notchX - notchSize.width, 0f)
            path.lineTo(notchX, 0f - notchSize.height)
            path.lineTo(notchSize.width + notchX, 0f)
        }

        HawkinsTooltipNotchPlacement.TopStart -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            val notchX = Size(width, height).width * 0.12f
            path.moveTo(notchX - notchSize.width, 0f)
            path.lineTo(notchX, 0f - notchSize.height)
            path.lineTo(notchSize.width + notchX, 0f)
        }

        // Start follows layout direction: the notch sits on the left edge in LTR and on the right
        // edge in RTL, centered vertically.
        HawkinsTooltipNotchPlacement.StartCenter -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
                val notchY = Size(width, height).height * 0.5f
                // On a side edge, the notch width is the half-span in y and its height is how far
                // it sticks out in x.
                path.moveTo(0f, notchY - notchSize.width)
                path.lineTo(0f - notchSize.height, notchY)
                path.lineTo(0f, notchSize.width + notchY)
            } else {
                path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
                val right = Size(width, height).width
                val notchY = Size(width, height).height * 0.5f
                path.moveTo(right, notchY - notchSize.width)
                path.lineTo(notchSize.height + right, notchY)
                path.lineTo(right, notchSize.width + notchY)
            }
        }

        // Mirrors StartCenter: the notch is on the right edge in LTR and on the left edge in RTL.
        HawkinsTooltipNotchPlacement.EndCenter -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
                val right = Size(width, height).width
                val notchY = Size(width, height).height * 0.5f
                path.moveTo(right, notchY - notchSize.width)
                path.lineTo(notchSize.height + right, notchY)
                path.lineTo(right, notchSize.width + notchY)
            } else {
                path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
                val notchY = Size(width, height).height * 0.5f
                path.moveTo(0f, notchY - notchSize.width)
                path.lineTo(0f - notchSize.height, notchY)
                path.lineTo(0f, notchSize.width + notchY)
            }
        }
    }
}

/**
 * These fields are assigned only by initStrings.
 */
private var textParamName: String =
    ""

private var textArgName: String =
    ""

private var notchPlacementParamName: String =
    ""

private var densityParamName: String =
    ""

private var placementParamName: String =
    ""

private var placementArgName: String =
    ""

private var directionParamName: String =
    ""

private var pathParamName: String =
    ""

/**
 * Declared after the string fields, so their initializers run first and initStrings then
 * overwrites them. Moving it above them would let those initializers overwrite its results.
 */
private val paramNamesLoaded: Unit =
    initStrings(false)

/**
 * With reload true, it first runs the pass with false and then assigns every field again, so the
 * end state equals a single call with false.
 */
fun initStrings(reload: Boolean) {
    if (reload) {
        initStrings(false)
    }
    // Each field takes the result of decodeString, which returns its argument unchanged.
    textParamName = decodeString("")
    notchPlacementParamName = decodeString("")
    pathParamName = decodeString("")
    textArgName = decodeString("")
    directionParamName = decodeString("")
    densityParamName = decodeString("")
    placementArgName = decodeString("")
    placementParamName = decodeString("")
}

/** Decoder of this file's hidden strings; it returns its input. */
private fun decodeString(input: String): String = input
