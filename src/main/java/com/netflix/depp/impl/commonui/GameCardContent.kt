/*
 * Draws a game card's loaded content into a ConstraintLayoutScope supplied by the caller. The icon
 * is a square, cropped and bordered, and pinned to the parent's top and sides. Below it sit the
 * title and, only when genre is non-null, a one-line genre under the title. A blank three-line
 * caption takes the same spot as the title, so the space under the icon is at least three
 * CaptionHeavy lines tall however short the title is. Each child gets its position by passing its
 * ConstrainScope to a constraint helper that reads references made in the same render call, so
 * render must run inside the ConstraintLayout that owns the scope.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * The content of a game card, showing the content views with data.
 */
class GameCardContent(
  private val scope: ConstraintLayoutScope,
  private val imageUrl: String?,
  private val subGameTitle: String?,
  private val gameTitle: String,
  private val genre: String?,
) {

  /**
   * Lays out the card inside the ConstraintLayout whose scope this is.
   */
  @Composable
  fun render() {
    // Each block in the scope here emits a separate view.
    scope.apply {
      // All four references are created on every call, including genreRef when genre is null, in
      // which case no view is constrained to it.
      val (image, placeholder, title, genreRef) = createRefs()

      // Downloadable game icon.
      AsyncImage(
        url = imageUrl,
        contentDescription = null,
        modifier = Modifier
          .constrainAs(image) { ParentAnchors.applyConstraints(this) }
          .aspectRatio(1f)
          .clip(AppIconView.cornerShape)
          .border(
            width = 1.dp,
            color = colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
            shape = AppIconView.cornerShape,
          )
          .testTag("game_card_image"),
        placeholder = GameCardImageDefaults.placeholder(),
        contentScale = ContentScale.Crop,
      )

      // Empty three-line text below the image.
      HawkinsText(
        text = "",
        modifier = Modifier
          .constrainAs(placeholder) { ImageBelowConstraints(image).applyConstraints(this) },
        typographyToken = TypographyToken.CaptionHeavy,
        minLines = 3,
        maxLines = 3,
      )

      // Title, with the sub game name when there is one.
      HawkinsText(
        text = subGameTitle?.let { stringResource(R.string.game_title_with_sub_game, gameTitle, it) }
          ?: gameTitle,
        modifier = Modifier
          .constrainAs(title) { TitleConstraints(image).applyConstraints(this) }
          .testTag("game_card_title"),
        typographyToken = TypographyToken.CaptionHeavy,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2,
      )

      // Genre
      genre?.let {
        // Because GenreConstraints anchors this view to the title's bottom, its vertical position
        // shifts with whether the title takes one line or two.
        HawkinsText(
          text = it,
          modifier = Modifier
            .constrainAs(genreRef) { GenreConstraints(title).applyConstraints(this) }
            .testTag("game_card_genre"),
          color = Token.Color.ForegroundSubtle,
          typographyToken = TypographyToken.Caption,
          overflow = TextOverflow.Ellipsis,
          softWrap = true,
          maxLines = 1,
        )
      }
    }
  }
}
