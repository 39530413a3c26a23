/*
 * Renders a pending invite as a plain player row with no action buttons. The caller's modifier
 * gets 4dp of vertical spacing and a rounded gray background, and a tap anywhere sends
 * OnPlayerRowClick with the player's id to uiEventHandler.
 */
package com.netflix.games.social.ui.components.socialplayerslist.friendslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.components.socialplayerslist.playerRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnPlayerRowClick
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
fun PendingInviteRow(
  socialPlayer: SocialPlayer,
  modifier: Modifier = Modifier,
  uiEventHandler: UiEventHandler,
) {
  // Padding is applied before clip and background, so the spacing sits outside the rounded
  // surface. The whole modified chain is handed to playerRow, which lays out its content inside
  // it.
  playerRow(
    socialPlayer = socialPlayer,
    modifier =
      modifier
        .padding(vertical = 4.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(ComposeColors.currentColor(Token.Color.GrayT10))
        .clickable {
          uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id))
        },
  )
}
