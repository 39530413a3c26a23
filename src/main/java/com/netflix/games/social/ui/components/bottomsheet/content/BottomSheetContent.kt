/*
 * Lays out a bottom sheet's primary and secondary action buttons, either side by side or stacked,
 * depending on label length and available width. ActionsBoxWithConstraints makes that choice, then
 * hands off to row or column helpers that each draw the primary through actionButtonWithSuccess
 * and wrap the secondary in AnimatedVisibility driven by secondaryActionVisible.
 * actionButtonWithSuccess combines a text button, a centered loader and success feedback in one
 * Box. Through a remembered click flag, the button hides only after a success that follows its own
 * click.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.bottomsheet.SuccessFeedback
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import androidx.compose.ui.unit.Dp
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle
import com.netflix.mediaclient.util.withTestTag

/** From this many characters on, a button's label no longer fits beside the other button. */
private const val MaxCharactersPerButtonInARow = 20

/** The widest the sheet's buttons get together. */
private val MaxBottomSheetWidth: Dp = width_narrowed_bottom_sheet_content

/** The space between two buttons side by side. */
private val ButtonSpacingInARow: Dp = 8.dp

/** Lays out the sheet's actions: side by side or stacked, as the width allows. */
@Composable
internal fun BottomSheetActions.renderActions(modifier: Modifier = Modifier) {
  BoxWithConstraints(modifier = modifier) {
    // layout() runs with the switch object as receiver while the constraints scope is still in
    // reach, so it sees both the actions and the measured bounds.
    with(BoxWithConstraintsSwitch(this@renderActions)) { layout() }
  }
}

@Composable
internal fun ActionsBoxWithConstraints(bottomSheetActions: BottomSheetActions, modifier: Modifier = Modifier) {
  // Without a primary action nothing is drawn, even when a secondary action exists.
  if (bottomSheetActions.primaryAction == null) return
  BoxWithConstraints(modifier = modifier) {
    // A missing label counts as length 0. A 25-character primary label, or a secondary label of
    // exactly 20 characters, reaches the threshold and picks the stacked layout.
    when {
      // center the primary and center + wrap content the secondary button when text
      // is too long to fit in a single row
      (bottomSheetActions.primaryAction?.text?.length
        ?: 0) >= MaxCharactersPerButtonInARow || (bottomSheetActions.secondaryAction?.text?.length
        ?: 0) >= MaxCharactersPerButtonInARow -> {
        // Width is capped by whichever is narrower, the sheet limit or the incoming maxWidth,
        // minus 8dp. For example, a 300dp maxWidth below the limit gives a primary at most 292dp
        // wide.
        val maxButtonWidth = when {
          maxWidth > MaxBottomSheetWidth -> MaxBottomSheetWidth - ButtonSpacingInARow
          else -> maxWidth - ButtonSpacingInARow
        }

        // In this stacked branch the primary sits above the secondary, the reverse of the row
        // order.
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          PrimaryActionButton(
            bottomSheetActions,
            modifier = Modifier.widthIn(0.dp, maxButtonWidth)
          )
          SecondaryActionAnimated(bottomSheetActions)
        }
      }
      // otherwise render them in a row
      else ->
        BottomSheetActionsRow(bottomSheetActions)
    }
  }
}

@Composable
private fun BottomSheetActionsRow(bottomSheetActions: BottomSheetActions, modifier: Modifier = Modifier) {
  Row(
    modifier,
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // The secondary goes on the left and the primary on the right. Equal weights split the width
    // left after the 8dp gap evenly between them.
    SecondaryActionAnimated(bottomSheetActions, modifier = Modifier.weight(1f))
    PrimaryActionButton(bottomSheetActions, modifier = Modifier.weight(1f))
  }
}

@Composable
internal fun BottomSheetActionsColumn(bottomSheetActions: BottomSheetActions, modifier: Modifier = Modifier) {
  Column(
    modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // Both buttons fill the column width here, and the secondary keeps its space through its
    // spacer.
    PrimaryActionButton(
      bottomSheetActions,
      Modifier.fillMaxWidth()
    )
    SecondaryActionWithSpacer(
      bottomSheetActions,
      Modifier.fillMaxWidth()
    )
  }
}

@Composable
private fun PrimaryActionButton(bottomSheetActions: BottomSheetActions, modifier: Modifier = Modifier) {
  // A null primary draws nothing. animateContentSize lets size changes, such as the label turning
  // into the loader, animate instead of jumping.
  bottomSheetActions.primaryAction?.let { primaryAction ->
    actionButtonWithSuccess(
      text = primaryAction.text,
      type = ButtonVariant.Primary,
      enabled = bottomSheetActions.primaryActionEnabled,
      inProgress = bottomSheetActions.primaryActionInProgress,
      success = bottomSheetActions.primaryActionSuccess,
      onClick = primaryAction.onClick,
      testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
      modifier = modifier.animateContentSize(),
      afterSuccess = bottomSheetActions.primaryActionActionAfterSuccess
    )
  }
}

// Secondary action button placed over a spacer sized to the remembered button size
@Composable
private fun SecondaryActionWithSpacer(bottomSheetActions: BottomSheetActions, modifier: Modifier = Modifier) {
  // Starts at zero, so the spacer takes no room until the shared state is updated with the
  // button's size in pixels.
  val buttonSize = remember { mutableStateOf(IntSize.Zero) }

  bottomSheetActions.secondaryAction?.let { secondaryAction ->
    Box(
      modifier = modifier
    ) {
      // Pixels are divided by the system density to get dp; 300x120 px at density 3 becomes 100x40
      // dp. The spacer stays while the button animates out, so the box keeps the recorded size.
      Spacer(
        modifier = Modifier
          .size(
            (buttonSize.value.width / Resources.getSystem().displayMetrics.density).dp,
            (buttonSize.value.height / Resources.getSystem().displayMetrics.density).dp
          )
      )
      AnimatedVisibility(
        visible = bottomSheetActions.secondaryActionVisible,
        modifier = modifier
      ) {
        // The button shares the buttonSize state.
        with(AnimatedSecondaryButton(secondaryAction, bottomSheetActions, buttonSize)) { content() }
      }
    }
  }
}

@Composable
private fun SecondaryActionAnimated(
  bottomSheetActions: BottomSheetActions,
  modifier: Modifier = Modifier
) {
  // A null secondary draws nothing. secondaryActionVisible animates it in and out without touching
  // the primary.
  bottomSheetActions.secondaryAction?.let { secondaryAction ->
    AnimatedVisibility(
      visible = bottomSheetActions.secondaryActionVisible,
      modifier = modifier
    ) {
      with(AnimatedSecondaryButtonContent(secondaryAction, bottomSheetActions)) { content() }
    }
  }
}

@Composable
internal fun actionButtonWithSuccess(
  text: String,
  type: ButtonVariant,
  enabled: Boolean,
  inProgress: Boolean,
  success: Boolean,
  onClick: () -> Unit,
  testTagsAsResourceId: String,
  modifier: Modifier = Modifier,
  afterSuccess: (() -> Unit)? = null
) {
  // clicked is set only by this button's own onClick. A success reported without such a click
  // leaves the button visible but disabled.
  val clicked = remember { mutableStateOf(false) }
  // success true with clicked false keeps the button shown. Both true makes it transparent and
  // shows the success feedback.
  val hideButtonDuringSuccess = success && clicked.value

  Box(modifier = modifier) {
    // The label is blanked while in progress so only the loader shows. Alpha 0 hides the button
    // without changing its size, so the Box does not shrink during success.
    ButtonTextOnlyContent(
      variant = type,
      text = if (inProgress) "" else text,
      onClick = {
        clicked.value = true
        onClick()
      },
      enabled = enabled && !success,
      modifier = Modifier
        .fillMaxWidth()
        .withTestTag(testTagsAsResourceId)
        .alpha(if (hideButtonDuringSuccess) 0f else 1f)
    )

    // The loader is centered on top of the button and fades in and out with inProgress.
    AnimatedVisibility(
      visible = inProgress,
      modifier = Modifier.align(Alignment.Center)
    ) {
      LoadingProgress()
    }

    // afterSuccess is optional; when null, onFinished does nothing.
    SuccessFeedback(
      visible = hideButtonDuringSuccess,
      modifier = Modifier.align(Alignment.Center).withTestTag("test_tag_socials_bottom_sheet_action_success"),
      onFinished = { afterSuccess?.invoke() }
    )
  }
}

/**
 * Modifiers apply in order: a 32dp circle is clipped first, then 6dp of padding leaves a 20dp area
 * for the 2dp-stroke loader.
 */
@Composable
internal fun BoxScope.LoadingProgress(): Unit =
  CircularLoader(
    modifier = Modifier
      .align(Alignment.Center)
      .size(32.dp)
      .clip(CircleShape)
      .padding(6.dp),
    colorStyle = LoaderColorStyle.Standard,
    strokeWidth = 2.dp
  )
