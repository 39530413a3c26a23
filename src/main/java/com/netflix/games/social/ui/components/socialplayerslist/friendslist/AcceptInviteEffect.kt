/*
 * Side effect for a friend-list row that waits for the accept-invite action to finish loading and
 * then asks the event handler to clear that action's state for the player. It only sends when the
 * caller's shouldSend flag is set, and it reacts to changes in the action-state map.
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
@Composable fun AcceptInviteEffect(shouldSend: MutableState<Boolean>,
                                   actionStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
                                   player: SocialPlayer,
                                   eventHandler: UiEventHandler) {
  // Keyed on actionStates, so the block is cancelled and run again each time the map changes;
  // shouldSend is read only when a run starts.
  LaunchedEffect(actionStates) {
    if (shouldSend.value) {
      // A null map makes the subject null, so it falls to the empty branch and nothing is sent,
      // like any non-loaded state.
      when (actionStates?.getStateFor(SocialAction.ACCEPT_INVITE)) {
        is LoadedSocialState<*> -> {
          // The reset carries the player's id and ACCEPT_INVITE, so it is scoped to this one
          // player and action.
          eventHandler.onUiEvent(
            OnResetPlayerActionState(
              player.id,
              SocialAction.ACCEPT_INVITE
            )
          )
        }
        else -> {}
      }
    }
  }
}
