/*
 * Top-level social screen that turns the view model's player, player profile, friend profile and
 * load-error flows into lifecycle-aware State objects. The three player states go, still wrapped,
 * into BottomSheetContent inside a full-size BoxWithConstraints, so their values are read there.
 * An error dialog is drawn after the box only while the error state asks for it, and dismissing it
 * sends a close event back through the view model's UI event handler.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.components.common.ErrorCodeDialog
import com.netflix.games.social.ui.viewmodels.SocialListViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.TestTags
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows the in-game social screen with its bottom sheets and, when needed, an error dialog.
 *
 * @param viewModel the view model
 * @param modifier the modifier
 * @param activityCallbacks the player selection passed on to the bottom sheets
 */
@Composable
fun InGameSocialScreen(
    viewModel: SocialListViewModel,
    modifier: Modifier = Modifier,
    activityCallbacks: InGameSocialActivity.PlayerSelection? = null,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val uiEventHandler = viewModel.uiEventHandler
    // The value is read once per composition, so a new handler only reaches the sheets when this
    // function recomposes.
    val clEventHandler = viewModel.clEventHandler.value
    val appView = viewModel.appView
    // The State objects are passed on unread, so a change to one of them recomposes
    // BottomSheetContent rather than this whole screen.
    val currentUIState = viewModel.playerState.asStateFlow().collectAsStateWithLifecycle()
    val firstSheetState = viewModel.playerProfileState.asStateFlow().collectAsStateWithLifecycle()
    val secondSheetState = viewModel.friendProfileState.asStateFlow().collectAsStateWithLifecycle()
    val showError = viewModel.loadErrorState.asStateFlow().collectAsStateWithLifecycle()
    // The box always fills the available size and ignores the caller's modifier, which is applied
    // to each sheet and to the dialog instead.
    BoxWithConstraints(Modifier.Companion.fillMaxSize()) {
        BottomSheetContent(
            viewModel = viewModel,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            scope = scope,
            modifier = modifier,
            activityCallbacks = activityCallbacks,
            currentUiState = currentUIState,
            firstSheetState = firstSheetState,
            secondSheetState = secondSheetState,
        )
    }
    // Reading showError.value here makes this function recompose when the error state changes,
    // which adds or removes the dialog.
    if (showError.value.showDialog) {
        // The caller's modifier is wrapped with a fixed test tag so tests can find the dialog.
        val errorDialogModifier =
            TestTags.withTestTag(
                modifier = modifier,
                tag = "test_tag_in_game_error_dialog",
            )
        // The lambda reads showError.value when dismissed, so it sends the current dialog id, not
        // one captured at composition.
        ErrorCodeDialog(
            onOkClicked = {
                uiEventHandler.onUiEvent(
                    BaseUiEvent.CloseErrorDialog(showError.value.dialogId),
                )
            },
            modifier = errorDialogModifier,
            errorCode = showError.value.errorCode,
        )
    }
}
