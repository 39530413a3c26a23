/*
 * Shows a modal bottom sheet for a player taken from an (AppView, result) pair, with the pair's
 * first element as the parent view. It looks up that player's per-action loading map by id and
 * keeps it in an updated State. It builds the sheet state from that State and delegates the body
 * to SocialSheetContent. When the sheet is dismissed, onBlockPlayerClick logs a close event under
 * AppView.blockPlayer if a player is known. It then emits the block confirmation dismiss either
 * way.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the bottom sheet for the player in [socialPlayerLoadingResultPair], together with the
 * action loading states of that player. Nothing is shown while the result is [DefaultSocialState].
 */
@Composable
fun renderPlayerPairSheet(
    socialPlayerLoadingResultPair: Pair<AppView, SocialPlayerLoadingResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    loadingActivity: InGameSocialActivity.PlayerSelection? = null,
) {
    val parentView = socialPlayerLoadingResultPair.first
    val socialPlayerLoadingResult = socialPlayerLoadingResultPair.second
    // Returning before any remember call means no sheet state is kept while the result is default.
    // A later non-default result creates it afresh.
    if (socialPlayerLoadingResult is DefaultSocialState) return

    // Only a LoadedSocialState carries a player here. Any other result leaves player null, so the
    // action-state lookup yields null and the click sends only the dismiss event.
    val player = if (socialPlayerLoadingResult is LoadedSocialState<*>) socialPlayerLoadingResult.player as SocialPlayer else null
    // rememberUpdatedState keeps one State object across recompositions and refreshes its value
    // each time. For example, with {"p1": {…}} and player id "p1", the value is that inner map;
    // with id "p2", it is null.
    val playersState = rememberUpdatedState(player?.id?.let { playersActionLoadingStates[it] })

    // The sheet state receives the State object itself, not a snapshot of its value.
    val bottomSheetState = rememberSheetState(playersState)
    // Read once per composition, so actionStateMap reflects the map at this recomposition.
    val value = playersState.value

    // The dismissal lambda captures the player and parentView of the current composition.
    BaseModalBottomSheet(
        onModelBottomSheetDismiss = { onBlockPlayerClick(player, uiEventHandler, clEventHandler, parentView) },
        actionStateMap = value,
        modifier = modifier,

        sheetState = bottomSheetState,
        content = {
            with(
                SocialSheetContent(
                    actionStates = playersState,
                    appViewAndState = socialPlayerLoadingResultPair,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    activityListener = loadingActivity,
                    bottomSheetState = bottomSheetState,
                    coroutineScope = coroutineScope,
                ),
            ) {
                // with makes the freshly built SocialSheetContent the receiver, so its member
                // renderContent can be called. A new instance is built each time this lambda runs.
                renderContent()
            }
        },
    )
}

private fun onBlockPlayerClick(
    socialPlayer: SocialPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
) {
    if (socialPlayer != null) {
        val event = SocialActionSelectedClosed(
            socialPlayer = socialPlayer,
            parentView = parentView,
            appView = AppView.blockPlayer,
        )

        // The close event is logged only when a player is known, since SocialActionSelectedClosed
        // needs one.
        clEventHandler.onClEvent(event)
    }

    // Sent on every dismissal, after any logging, and always with endOfFlow set to true.
    val blockEvent = OnBlockConfirmationBottomSheetDismiss(endOfFlow = true)
    uiEventHandler.onUiEvent(blockEvent)
}
