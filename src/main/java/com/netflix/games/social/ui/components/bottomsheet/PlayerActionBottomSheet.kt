/*
 * Shows a modal bottom sheet of actions for one social player, unless the loading result is still
 * the default state. The action loading states for the player are looked up by player id and kept
 * in an updated State. Both the sheet state's hide check and the sheet content read that State, so
 * they see a newer map without the sheet state being rebuilt. The dismiss callback handed to the
 * sheet logs a close event for the player and then sends a report-confirmation dismiss event. The
 * content is drawn by PairSheetContent, which gets the same sheet state and coroutine scope.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.netflix.games.social.ui.viewmodels.socialevents.OnReportConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerActionBottomSheet(
    socialPlayerLoadingResultPair: Pair<AppView, SocialPlayerLoadingResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    playerSelection: InGameSocialActivity.PlayerSelection? = null,
) {
    val (parentView, socialPlayerLoadingResult) = socialPlayerLoadingResultPair
    // Nothing is shown for the default state
    if (socialPlayerLoadingResult is DefaultSocialState) {
        return
    }
    // Only a LoadedSocialState carries a player. For any other state the player is null, so no
    // loading states are looked up and no close event is logged.
    val player = (socialPlayerLoadingResult as? LoadedSocialState<*>)?.player as SocialPlayer?
    val playerId = player?.id
    // This is null when there is no player, or when the map has no entry for this id.
    val currentPlayerActionLoadingStates =
        playerId?.let { playersActionLoadingStates[playerId] }
    // rememberUpdatedState keeps one State object and replaces its value on each recomposition.
    // rememberSheetState keys its confirm lambda on that object, so the lambda stays the same
    // while it reads the latest map.
    val actionLoadingStatesState = rememberUpdatedState(currentPlayerActionLoadingStates)
    val sheetState = rememberSheetState(actionLoadingStatesState)

    BaseModalBottomSheet(
        actionStateMap = actionLoadingStatesState.value,
        onModelBottomSheetDismiss = { player.onReportPlayer(uiEventHandler, clEventHandler, parentView) },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // with makes the PairSheetContent instance the receiver, so renderContent can be called on
        // it inside the sheet content lambda.
        with(
            PairSheetContent(
                actionLoadingStatesState,
                socialPlayerLoadingResultPair,
                uiEventHandler,
                clEventHandler,
                playerSelection,
                sheetState,
                coroutineScope,
            ),
        ) {
            renderContent()
        }
    }
}

/**
 * With a player, this logs a close event that ties the report-player view to the given parent
 * view. Without one it logs nothing, and the UI dismiss event below is sent in both cases.
 */
private fun SocialPlayer?.onReportPlayer(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
) {
    when (this) {
        null -> { }
        else ->
            clEventHandler.onClEvent(
                SocialActionSelectedClosed(
                    socialPlayer = this,
                    parentView = parentView,
                    appView = AppView.reportPlayer,
                )
            )
    }
    // endOfFlow is always true here, so closing the sheet never keeps the report confirmation
    // open.
    uiEventHandler.onUiEvent(OnReportConfirmationBottomSheetDismiss(endOfFlow = true))
}
