package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

@Composable
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier = Modifier,
    heavy: Boolean = false,
    theme: Theme = ThemeProvider.LocalTheme.current
) {
    val density = LocalDensity.current
    val shadowModifier = modifier.shadow(
        elevation = 8.dp,
        shape = createNotchShape(placement, density),
        clip = false,
        ambientColor = ComposeColors.toThemedComposeColor(Token.Color.ShadowLow.token)
    )
    val tooltipModifier = shadowModifier.background(
        color = ComposeColors.toComposeColor(Token.Color.TooltipSurface.token, theme),
        shape = createNotchShape(placement, density)
    )
    Box(modifier = tooltipModifier, contentAlignment = Alignment.Center) {

        Box(modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 10.dp
        )) {

            HawkinsText.StringTextWithTokens(
                text = text,
                colorToken = Token.Color.TooltipForeground.token,
                theme = theme,
                typographyToken = if (heavy) {
                    TypographyToken.TooltipTextHeavy.style
                } else {
                    TypographyToken.TooltipText.style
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

private fun drawNotchPath(
    density: Density,
    placement: HawkinsTooltipNotchPlacement,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection
): Unit {
    val notchSize = Size(with(density) { 6.dp.toPx() }, with(density) { 6.dp.toPx() })
    val width = size.width
    val height = size.height
    val px = with(density) { 4.dp.toPx() }
    return when (placement) {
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
            val notchX = Size(width, height).width * 0.88f
            val bottom = Size(width, height).height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }

        HawkinsTooltipNotchPlacement.BottomStart -> {
            path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
            val notchX = Size(width, height).width * 0.12f
            val bottom = Size(width, height).height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }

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

        HawkinsTooltipNotchPlacement.StartCenter -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                path.addRoundRect(RoundRect(0f, 0f, width, height, px, px))
                val notchY = Size(width, height).height * 0.5f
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

private val paramNamesLoaded: Unit =
    initStrings(false)

fun initStrings(reload: Boolean) {
    if (reload) {
        initStrings(false)
    }
    textParamName = decodeString("")
    notchPlacementParamName = decodeString("")
    pathParamName = decodeString("")
    textArgName = decodeString("")
    directionParamName = decodeString("")
    densityParamName = decodeString("")
    placementArgName = decodeString("")
    placementParamName = decodeString("")
}
