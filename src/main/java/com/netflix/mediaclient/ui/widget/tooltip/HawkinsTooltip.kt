package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import kotlin.time.Duration

object HawkinsTooltip {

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
    var color: Color by mutableStateOf(ComposeColors.toComposeColor(Token.Color.TooltipSurface, theme))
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
