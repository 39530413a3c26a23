/*
 * Renders one suggested-friend row: the player's details, then either an invite button or, while
 * the invite is loading or has failed, a circular loader. Tapping the row sends a player-row
 * event. Tapping the button records an analytics event, sends an invite event and sets a
 * remembered clicked flag. That flag and the action-state map together key a launched effect that
 * runs InviteSuggestedFriendEffect. The flag is only ever set to true, so after the first tap
 * every new state map reruns that check.
 */
package com.netflix.games.social.ui.components.socialplayerslist.findfriends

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.socialplayerslist.playerRow
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnPlayerRowClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnSendInviteClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected as SocialActionSelected2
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
import com.netflix.mediaclient.util.TestTags
import kotlinx.collections.immutable.ImmutableMap

@Composable
internal fun SuggestedFriendRow(
    socialPlayer: SocialPlayer,
    socialActionStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions so the effect can tell whether this row's own button
    // started the invite.
    val clicked = remember { mutableStateOf(false) }
    // Keyed on both the flag and the state map, so the effect restarts when the button is first
    // tapped and whenever a new map arrives, cancelling any previous run.
    LaunchedEffect(clicked.value, socialActionStates) {
        InviteSuggestedFriendEffect(
            socialActionStates,
            uiEventHandler,
            socialPlayer,
            clicked
        )
    }
    Row(
        modifier = TestTags.withTestTag(
            modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ComposeColors.currentColor(Token.Color.GrayT10))
                .clickable {
                    onRowClick(uiEventHandler, socialPlayer)
                },
            "test_tag_suggested_friend_row"
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the player details take the width left over after the trailing button or
        // loader.
        playerRow(
            Modifier.weight(1f),
            socialPlayer
        )
        // Read on every recomposition so the trailing control follows the latest invite result.
        val state = SocialActionResults.getStateFor(
            socialActionStates, SocialAction.INVITE
        )
        // Example: a loading or failed invite shows the loader; any other state, including a
        // loaded one, shows the button.
        if (state != LoadingSocialState && state !is Fail) {
            // The button stays visible but is disabled whenever SocialActionResults.allIdle
            // returns false for the map.
            HawkinsButton(
                modifier = Modifier.padding(12.dp),
                type = ButtonVariant.Secondary,
                size = ButtonSize.Small,
                label = "Invite friend",
                icon = HawkinsIcon.UserAddIcon,
                onClick = {
                    onInviteClick(
                        clEventHandler,
                        socialPlayer,
                        parentView,
                        uiEventHandler,
                        clicked
                    )
                },
                enabled = SocialActionResults.allIdle(socialActionStates)
            )
        } else {
            // The 32dp circle with 6dp inner padding leaves a 20dp area for the 2dp loader stroke.
            CircularLoader(
                modifier = Modifier
                    .padding(12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        ComposeColors.currentColor(
                            Token.Color.ButtonIconSurfaceSecondary
                        )
                    )
                    .padding(6.dp),
                colorStyle = LoaderColorStyle.Standard,
                strokeWidth = 2.dp
            )
        }
    }
}

private fun onInviteClick(
    clEventHandler: ClEventHandler,
    socialPlayer: SocialPlayer,
    parentView: AppView,
    uiEventHandler: UiEventHandler,
    clicked: MutableState<Boolean>
) {
    // Setting the flag is a state write, so it triggers recomposition and restarts the launched
    // effect with clicked true.
    clicked.value = true
    // Analytics event tagging the invite with the parent view and the add-friend button view.
    clEventHandler.onClEvent(
        SocialActionSelected2(
            socialPlayer = socialPlayer,
            socialAction = SocialAction.INVITE,
            parentView = parentView,
            appView = AppView.addFriendIconButton
        )
    )
    // The invite request itself goes through the UI event handler, identified only by the player
    // id.
    uiEventHandler.onUiEvent(
        OnSendInviteClick(
            playerId = socialPlayer.id
        )
    )
}

/**
 * Row taps carry only the player id, and no analytics event is sent for them.
 */
private fun onRowClick(uiEventHandler: UiEventHandler, socialPlayer: SocialPlayer) {
    uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id))
}
