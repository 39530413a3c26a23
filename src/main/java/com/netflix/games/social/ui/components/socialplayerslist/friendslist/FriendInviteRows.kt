/*
 * Renders one row for an incoming friend invite: the player's details, then a decline button and
 * an accept button, each swapped for a spinner while its action is loading or has failed. A tap on
 * either button sets a remembered click flag, sends a SocialActionSelected analytics event to
 * clEventHandler, and sends the matching invite event to uiEventHandler with true. Two
 * LaunchedEffects watch socialActionResults, and once that action reports success after a click in
 * this row, they send the same event again with false. Both buttons are enabled only when
 * SocialActionResults.allIdle returns true for the result map.
 */
package com.netflix.games.social.ui.components.socialplayerslist.friendslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.Success
import com.netflix.games.social.ui.SuccessWithResponse
import com.netflix.games.social.ui.components.socialplayerslist.playerRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnIncomingInviteAcceptClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnIncomingInviteDeclineClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnPlayerRowClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap

@Composable
fun IncomingInviteRow(
  modifier: Modifier = Modifier,
  socialPlayer: SocialPlayer,
  socialActionResults: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  parentView: AppView,
) {
  // Kept across recompositions and set only by the decline button, so a Success already in the map
  // sends no follow-up unless this row was clicked.
  val declineInviteClicked = remember { mutableStateOf(false) }
  // Follows up on a decline once its result comes in.
  LaunchedEffect(declineInviteClicked.value, socialActionResults) {
    // The effect reruns whenever the flag or the map changes; for example, after a click and then
    // a map update to Success, it sends the follow-up once for that change. Only Success counts
    // here, while the accept path also accepts SuccessWithResponse.
    if (
      socialActionResults?.get(SocialAction.DECLINE_INVITE) is Success<*> &&
      declineInviteClicked.value == true
    ) {
      // The false argument sets this follow-up apart from the true sent by the button's click
      // handler.
      uiEventHandler.onUiEvent(OnIncomingInviteDeclineClick(socialPlayer.id, false))
    }
  }
  val acceptInviteClicked = remember { mutableStateOf(false) }
  // Follows up on an accept once its result comes in.
  LaunchedEffect(acceptInviteClicked.value, socialActionResults) {
    // Accept counts both Success and SuccessWithResponse as finished.
    if (
      socialActionResults?.get(SocialAction.ACCEPT_INVITE) is Success<*> ||
      socialActionResults?.get(SocialAction.ACCEPT_INVITE) is SuccessWithResponse<*>
    ) {
      // A success without a click from this row sends nothing.
      if (acceptInviteClicked.value == true) {
        uiEventHandler.onUiEvent(OnIncomingInviteAcceptClick(socialPlayer.id, false))
      }
    }
  }
  // Padding comes before clip and background, so the 4dp vertical gap stays outside the rounded
  // gray surface, and the whole surface is tappable.
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .testTag("incomingInviteRow")
        .padding(vertical = 4.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(ComposeColors.currentColor(Token.Color.GrayT10))
        .clickable {
          uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id))
        },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // Weight 1f gives the player details all the leftover width, which pushes both action controls
    // to the end of the row.
    playerRow(modifier = Modifier.weight(1f), socialPlayer = socialPlayer)
    // The map may be null, so the state is read through getStateFor and not from the map directly.
    val declineInviteResult =
      SocialActionResults.getStateFor(
        stateMap = socialActionResults,
        action = SocialAction.DECLINE_INVITE,
      )
    // A Fail result keeps the spinner in place, and the button does not come back until the state
    // changes.
    if (declineInviteResult == LoadingSocialState || declineInviteResult is Fail) {
      // The outer padding matches the decline button's padding, so swapping between them keeps the
      // same footprint. The inner 6dp shrinks the spinner inside the 32dp circle.
      CircularLoader(
        modifier = Modifier
          .padding(horizontal = 6.dp, vertical = 12.dp) //touch target
          .size(32.dp)
          .clip(CircleShape)
          .background(ComposeColors.currentColor(Token.Color.ButtonIconSurfaceSecondary))
          .padding(6.dp), //graphic
        colorStyle = LoaderColorStyle.Standard,
        strokeWidth = 2.dp,
      )
    } else {
      // On click, the flag is set first so the effect above can act on the result, then the
      // analytics event is sent, then the UI event with true.
      HawkinsButton(
        icon = HawkinsIcon.XIcon,
        label = stringResource(id = R.string.social_dismiss_request_cta),
        type = ButtonVariant.Secondary,
        size = ButtonSize.Small,
        enabled = SocialActionResults.allIdle(socialActionResults),
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 12.dp),
        onClick = {
          declineInviteClicked.value = true
          clEventHandler.onClEvent(
            clEvent = SocialActionSelected(
              socialPlayer = socialPlayer,
              socialAction = SocialAction.DECLINE_INVITE,
              parentView = parentView,
              appView = AppView.declineFriendIconButton,
            ),
          )
          uiEventHandler.onUiEvent(OnIncomingInviteDeclineClick(socialPlayer.id, true))
        },
      )
    }
    val acceptInviteResult =
      SocialActionResults.getStateFor(
        stateMap = socialActionResults,
        action = SocialAction.ACCEPT_INVITE,
      )
    // Same rule as for decline: a loading or failed accept shows the spinner.
    if (acceptInviteResult == LoadingSocialState || acceptInviteResult is Fail) {
      // Its padding, 12dp at the end and 6dp at the start, matches the accept button's, so the row
      // keeps its layout when the two swap.
      CircularLoader(
        modifier = Modifier
          .padding(
            end = 12.dp,
            start = 6.dp,
            top = 12.dp,
            bottom = 12.dp, //touch target
          )
          .size(32.dp)
          .clip(CircleShape)
          .background(ComposeColors.currentColor(Token.Color.ButtonIconSurfaceSecondary))
          .padding(6.dp), //graphic
        colorStyle = LoaderColorStyle.Standard,
        strokeWidth = 2.dp,
      )
    } else {
      // Clicking follows the same order as decline: set the flag, send analytics, then send
      // OnIncomingInviteAcceptClick with true.
      HawkinsButton(
        icon = HawkinsIcon.CheckmarkIcon,
        label = stringResource(R.string.social_accept_request_cta),
        type = ButtonVariant.Secondary,
        size = ButtonSize.Small,
        enabled = SocialActionResults.allIdle(socialActionResults),
        modifier =
          Modifier.padding(
            end = 12.dp,
            start = 6.dp,
            top = 12.dp,
            bottom = 12.dp, //pad
          ),
        onClick = {
          acceptInviteClicked.value = true
          clEventHandler.onClEvent(
            clEvent = SocialActionSelected(
              socialPlayer = socialPlayer,
              socialAction = SocialAction.ACCEPT_INVITE,
              parentView = parentView,
              appView = AppView.acceptFriendIconButton,
            ),
          )
          uiEventHandler.onUiEvent(OnIncomingInviteAcceptClick(socialPlayer.id, true))
        },
      )
    }
  }
}
