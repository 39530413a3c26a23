/*
 * Shows a bottom sheet whose body cross-fades between the states of a SocialPlayerLoadingResult,
 * under a header row and above an optional actions area. SocialPlayerLoadingSheet picks one
 * content slot per result variant and hands it to AnimatedContent. sheetContentTransform sets the
 * fade timing, and contentKey decides whether a new result counts as new content. SheetHeader is
 * also public, so it can be used on its own.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.Success
import com.netflix.games.social.ui.SuccessWithResponse
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.sheet.HeaderAlignment
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.nfgsdk.R

/**
 * Horizontal padding on each side of the header title.
 */
private val gapSize = 8.dp
/**
 * Width reserved at the end of the header row when no close button is shown.
 */
private val closeSpacerWidth = 32.dp

/**
 * The caller supplies one slot per result variant. Success and SuccessWithResponse render nothing
 * in the body. The actions area is drawn only while actions is non-null.
 */
@Composable
internal fun SocialPlayerLoadingSheet(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    modifier: Modifier = Modifier,
    header: HawkinsSheetHeader? = null,
    actions: BottomSheetActions? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    sheetContent: @Composable AnimatedContentScope.(SocialPlayerLoadingResult) -> Unit,
    loadingContent: @Composable (SocialPlayerLoadingResult) -> Unit = {},
    idleContent: @Composable (SocialPlayerLoadingResult) -> Unit = {},
    failedContent: @Composable (SocialPlayerLoadingResult) -> Unit = {},
) {
  Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
    // With weight(1f, fill = false) this column takes only its content height, but never more than
    // the space the outer column has left. Tall content therefore scrolls instead of overflowing.
    // The header is inside this scroll area, so it scrolls with the body.
    Column(
        modifier =
            Modifier.padding(top = 8.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)) {
          SheetHeader(header, onClose = onClose, closeEnabled = closeEnabled)
          // A new result with the same contentKey as the current one updates in place with no
          // transition. For example, two LoadedSocialState values for player id 5 just recompose,
          // while a change to player id 6 cross-fades.
          AnimatedContent(
              targetState = socialPlayerLoadingResult,
              transitionSpec = { sheetContentTransform() },
              label = "content",
              contentKey = { result -> contentKey(result) },
              content = { result ->
                when (result) {
                  is Fail -> failedContent(result)
                  DefaultSocialState -> loadingContent(result)
                  LoadingSocialState -> idleContent(result)
                  is LoadedSocialState<*> -> sheetContent(result)
                  is Success<*>, is SuccessWithResponse<*> -> Unit
                }
              })

          // Only the enter animation is overridden. The exit uses AnimatedVisibility's default.
          AnimatedVisibility(visible = actions != null, enter = fadeIn()) {
            with(PaddedSheetContent(actions)) { renderContent() }
          }
        }
  }
}

/**
 * Lays out a row with the logo, then the title or a weighted spacer, then a close button or a
 * fixed spacer. The middle item always takes weight(1f), so it absorbs the leftover width between
 * the two fixed-size ends.
 */
@Composable
fun SheetHeader(
    header: HawkinsSheetHeader?,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
) {
  Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
    Image(
        painter = painterResource(R.drawable.netflix_logo),
        modifier = Modifier.padding(4.dp).height(28.dp),
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
    )
    if (header != null) {
      // The when covers both HeaderAlignment values, so every header alignment maps to a
      // TextAlign.
      val textAlign =
          when (header.textAlignment) {
            HeaderAlignment.Center -> TextAlign.Center
            HeaderAlignment.Start -> TextAlign.Start
          }
      // The title wraps to at most two lines. The heading semantics mark it as a heading for
      // accessibility services.
      HawkinsText(
          text = header.text,
          typographyToken = TypographyToken.SheetTextHeadline,
          textAlign = textAlign,
          color = Token.Color.SheetForeground,
          maxLines = 2,
          modifier =
              Modifier
                  .semantics { heading() }
                  .weight(1f)
                  .padding(horizontal = gapSize)
                  .testTag("test_tag_socials_bottom_sheet_header"))
    } else {
      // Without a title, this spacer still pushes the close button or its spacer to the row's end.
      Spacer(modifier = Modifier.weight(1f))
    }
    if (onClose != null) {
      // When closeEnabled is false, the button is shown but ignores taps.
      HawkinsButton(
          type = ButtonVariant.Tertiary,
          onClick = onClose,
          icon = HawkinsIcon.XIcon,
          label = stringResource(R.string.accessibility_close_button_description),
          size = ButtonSize.Small,
          enabled = closeEnabled,
          modifier = Modifier.align(Alignment.Top),
      )
    } else {
      Spacer(Modifier.width(closeSpacerWidth))
    }
  }
}

/**
 * The outgoing content fades out in 90 ms. The incoming content waits 90 ms and then fades in over
 * 220 ms, so the two never overlap: the whole switch takes 310 ms. With clip = false, the
 * container's size change animates without clipping either content.
 */
private fun AnimatedContentTransitionScope<SocialPlayerLoadingResult>.sheetContentTransform() =
    fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) togetherWith
        fadeOut(animationSpec = tween(durationMillis = 90)) using
        SizeTransform(clip = false)

// States without a payload are keyed by their class, loaded states by their item's id.
private fun contentKey(result: SocialPlayerLoadingResult): Any =
    when (result) {
      is Fail,
      DefaultSocialState,
      LoadingSocialState -> result::class.java
      is LoadedSocialState<*> -> (result.player as SocialPlayer).id
      is Success<*>, is SuccessWithResponse<*> -> result::class.java
    }
