/*
 * Performs one pass of the check that BlockedPlayerRow's LaunchedEffect runs. Once unblock has
 * been clicked and the UNBLOCK state has loaded, it sends OnResetPlayerActionState for the player.
 * A new instance is built on every effect restart from the current values.
 */
package com.netflix.games.social.ui.components.socialplayerslist.blocked

import androidx.compose.runtime.MutableState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.getStateFor
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

class UnblockEffect(
    private val actions: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    private val uiEventHandler: UiEventHandler,
    private val socialPlayer: SocialPlayer,
    private val unblockClicked: MutableState<Boolean>
) {
    fun run() {
        if (unblockClicked.value) {
            // With a null map the safe call yields null, which fails the type check below, so
            // nothing is sent.
            val unblockState = actions?.getStateFor(SocialAction.UNBLOCK)
            // Only LoadedSocialState triggers the reset. Loading or Fail states send nothing. For
            // example, a true flag with a loaded state sends one reset event per run.
            if (unblockState is LoadedSocialState<*>) {
                uiEventHandler.onUiEvent(OnResetPlayerActionState(socialPlayer.id, SocialAction.UNBLOCK))
            }
        }
    }

}
