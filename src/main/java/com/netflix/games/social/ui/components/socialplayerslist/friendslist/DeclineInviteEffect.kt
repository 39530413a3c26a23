/*
 * Mirrors the accept-invite effect for DECLINE_INVITE: when shouldSend is set and the decline
 * state for this player is loaded, it asks the event handler to reset that action's state.
 */
package com.netflix.games.social.ui.components.socialplayerslist.friendslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.getStateFor
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

@Suppress("ComposeParameterOrder")
@Composable
fun DeclineInviteEffect(
  shouldSend: MutableState<Boolean>,
  actionStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
  player: SocialPlayer,
  eventHandler: UiEventHandler
) {
  // Restarts whenever the actionStates map changes, and checks shouldSend at the start of each
  // run.
  LaunchedEffect(actionStates) {
    if (shouldSend.value) {
      // Null actionStates, or any state other than LoadedSocialState, takes the empty branch, so
      // nothing is sent.
      when (actionStates?.getStateFor(SocialAction.DECLINE_INVITE)) {
        is LoadedSocialState<*> -> {
          eventHandler.onUiEvent(OnResetPlayerActionState(player.id, SocialAction.DECLINE_INVITE))
        }

        else -> {}
      }
    }
  }
}
