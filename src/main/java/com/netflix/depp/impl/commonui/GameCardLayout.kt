/*
 * Draws a loading skeleton shaped like a game card: a shimmering bordered square stands in for the
 * icon and a shimmering padded box stands in for the caption, stacked in a Column. renderLayout
 * extends BoxWithConstraintsScope, so it can only be called inside a BoxWithConstraints, and
 * cardWidth() is resolved in that scope. The modifier passed to the constructor is applied first,
 * outside the card's clip and width.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors.currentColor
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors.toComposeColor
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.testTag

/**
 * The skeleton layout displayed during game card data loading.
 */
internal class GameCardLayout(private val modifier: Modifier) {

  @Composable
  fun BoxWithConstraintsScope.renderLayout() {
    // One width shared by both placeholders; through aspectRatio(1f) the icon square's height
    // matches the width it is given.
    val cardWidth = cardWidth()

    Column(
      modifier = modifier.clip(AppIconView.cardShape).width(cardWidth),
      verticalArrangement = Arrangement.Top,
    ) {
      // Image placeholder
      Box(
        modifier = Modifier
          .aspectRatio(1f)
          .clip(AppIconView.cornerShape)
          .border(
            width = 1.dp,
            color = currentColor(Token.Color.BorderDim),
            shape = AppIconView.cornerShape,
          )
          .testTag("game_card_image")
          .shimmerBrush(),
      )

      // Text placeholder
      Box(
        modifier = Modifier
          .padding(top = 5.dp)
          .clip(AppIconView.paddedShape)
          .border(
            width = 1.dp,
            color = toComposeColor(Token.Color.BorderDim, LocalTheme.current),
            shape = AppIconView.paddedShape,
          )
          .shimmerBrush(),
      ) {
        // The text holds three empty lines but maxLines = 2 cuts it to two, so the box gets two
        // caption lines of height while drawing no visible glyphs.
        HawkinsText(
          text = "\n\n",
          modifier = Modifier.fillMaxWidth(),
          typographyToken = TypographyToken.CaptionHeavy,
          maxLines = 2,
          minLines = 1,
        )
      }
    }
  }
}
