package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.Circle

/**
 * A dot indicator that displays availability status
 *
 * @param modifier Optional [Modifier] for this component
 * @param friendStatus Status parameter
 */
@Composable
fun friendStatusDot(
  modifier: Modifier = Modifier,
  friendStatus: AvailabilityStatus,
) {
  // Each status maps to one drawing, and the same modifier is passed through to whichever shape is
  // shown.
  when (friendStatus) {
    AvailabilityStatus.Available ->
      Circle(
        color = ComposeColors.currentColor(Token.Color.Green400),
        modifier = modifier,
      )
    // Away emits nothing, so no space is taken and the modifier goes unused.
    AvailabilityStatus.Away -> Unit
  }
}
