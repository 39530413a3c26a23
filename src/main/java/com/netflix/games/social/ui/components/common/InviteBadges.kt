package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.mediaclient.util.withTestTag

/** Shows the invite count as a pill-shaped badge */
@Composable
fun inviteCountBadge(
    count: Int,
    modifier: Modifier = Modifier,
) {
  val pillColor = ComposeColors.currentColor(Token.Color.SurfaceProductBrand)
  // The 19dp minimums come before the layout step, so the constraints it receives already carry
  // them and a single digit is never smaller than a 19dp disc.
  Box(
      modifier =
          modifier
              .heightIn(min = 19.dp)
              .widthIn(min = 19.dp)
              .layout { measurable, constraints ->
                measureInviteCount(count, this, measurable, constraints)
              }
              .drawBehind { drawPill(pillColor, this) },
  ) {
    StringTextWithTokens(
        text = count.toString(),
        modifier =
            Modifier.padding(horizontal = 2.dp)
                .align(Alignment.Center)
                .withTestTag("test_tag_incoming_invite_count"),
        typographyToken = TypographyToken.BodyStandardHeavy,
    )
  }
}

// Keeps the badge at least as wide as it is tall so a single digit shows in a disc; counts of
// 10 and more get extra width so the pill covers the content.
private fun measureInviteCount(
    count: Int,
    measureScope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
  val placeable = measurable.measure(constraints)
  // Counts of 10 or more get the full height added as width. For example, text measuring 24 wide
  // by 19 tall becomes 43 wide.
  val extraWidth = if (count < 10) 0 else placeable.measuredHeight
  // Set parent's min width to be no less than its height so it will be displayed as a disc.
  val minWidth = placeable.width.coerceAtLeast(placeable.measuredHeight)
  // Set parent's min width.
  val newPlaceable =
      measurable.measure(constraints.copy(minWidth = minWidth + extraWidth))

  return measureScope.layout(newPlaceable.measuredWidth, newPlaceable.measuredHeight) {
    newPlaceable.place(0, 0)
  }
}

private fun drawPill(
    color: Color,
    drawScope: DrawScope,
) {
  // A corner radius of half the height gives fully rounded ends, so a badge whose width equals its
  // height draws as a circle.
  drawScope.drawRoundRect(
      color = color,
      size = drawScope.size,
      cornerRadius =
          CornerRadius(drawScope.size.height / 2, drawScope.size.height / 2),
  )
}
