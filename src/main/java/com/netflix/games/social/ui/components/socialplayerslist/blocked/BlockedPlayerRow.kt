/*
 * Renders one row of the blocked-players list: the player's details and an Unblock text button.
 * Clicking the row sends OnPlayerRowClick with the player id. Clicking the button sets a
 * remembered flag, sends OnUnblockPlayerClick and reports a SocialActionSelected event through the
 * ClEventHandler. The flag and the actions map together key a LaunchedEffect, which runs
 * UnblockEffect to request a reset of the unblock state.
 */
package com.netflix.games.social.ui.components.socialplayerslist.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.allIdle
import com.netflix.games.social.ui.getStateFor
import com.netflix.games.social.ui.components.common.textButton
import com.netflix.games.social.ui.components.socialplayerslist.playerRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnPlayerRowClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnUnblockPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun BlockedPlayerRow(
    modifier: Modifier = Modifier,
    socialPlayer: SocialPlayer,
    actions: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
) {
    // Written only by onUnblockClicked, which sets it to true; remember keeps it across
    // recompositions while this row stays in composition.
    val unblockClicked = remember { mutableStateOf(false) }

    // Resets the unblock state once a clicked unblock has failed
    LaunchedEffect(unblockClicked.value, actions) {
        // The effect is keyed on both the flag and the map, so it restarts when the flag flips or
        // a new actions map arrives. After a click, each later map update checks UNBLOCK again.
        UnblockEffect(
            actions = actions,
            uiEventHandler = uiEventHandler,
            socialPlayer = socialPlayer,
            unblockClicked = unblockClicked,
        ).run()
    }
    // Padding comes before clip and background, so the 4dp vertical gap sits outside the rounded
    // gray fill. Clip comes before clickable, so the click indication is bounded by the rounded
    // corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("test_tag_blocked_player_row")
            .padding(
                horizontal = 0.dp,
                vertical = 4.dp
            )
            .clip(
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                Token.Color.GrayT10.currentColor()
            )
            .clickable {
                // A click anywhere on the row that misses the button dispatches only the player
                // id.
                onPlayerClick(uiEventHandler, socialPlayer)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the player details all the width the button leaves, so the button keeps
        // its natural size at the end of the row.
        playerRow(
            modifier = Modifier.weight(1f),
            socialPlayer = socialPlayer,
        )
        // LoadingSocialState is compared with ==, while Fail is matched with an is-check on its
        // type. The spinner shows in either case.
        val loadingRequested = actions.getStateFor(
            SocialAction.UNBLOCK
        ).let {
            it == LoadingSocialState || it is Fail
        }
        // Enabled comes from allIdle over the whole actions map, not from the UNBLOCK entry alone,
        // while loading reflects only UNBLOCK.
        textButton(
            text = stringResource(R.string.social_unblock_player_cta),
            onClick = { onUnblockClicked(uiEventHandler, socialPlayer, clEventHandler, parentView, unblockClicked) },
            modifier = Modifier.padding(
                horizontal = 6.dp,
                vertical = 0.dp
            ),
            variant = ButtonVariant.Secondary,
            size = ButtonSize.Standard,
            enabled = actions.allIdle(),
            loading = loadingRequested
        )
    }

}

/**
 * A stateless helper that converts a row tap into a UI event keyed by the player id.
 */
fun onPlayerClick(
    uiEventHandler: UiEventHandler,
    socialPlayer: SocialPlayer,
) {
    uiEventHandler.onUiEvent(
        OnPlayerRowClick(socialPlayer.id),
    )
}

fun onUnblockClicked(
    uiEventHandler: UiEventHandler,
    socialPlayer: SocialPlayer,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    unblockClicked: MutableState<Boolean>,
) {
    // Setting the flag changes a key of the LaunchedEffect, so UnblockEffect runs again on the
    // next composition.
    unblockClicked.value = true
    uiEventHandler.onUiEvent(
        OnUnblockPlayerClick(socialPlayer.id),
    )
    // The event names parentView as the containing view and AppView.unblockButton as the element
    // that was acted on.
    clEventHandler.onClEvent(
        SocialActionSelected(
            socialPlayer = socialPlayer,
            socialAction = SocialAction.UNBLOCK,
            parentView = parentView,
            appView = AppView.unblockButton
        )
    )
}
