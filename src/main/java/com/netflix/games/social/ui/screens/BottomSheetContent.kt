/*
 * Draws three player bottom sheets that share the same event handlers, coroutine scope and the
 * view model's per-player action loading map. Each sheet gets one input: the current player result
 * goes to renderPlayerSheet, and two AppView/result pairs go to renderPlayerPairSheet and
 * PlayerActionBottomSheet. One width check sets all three modifiers, so the sheets are either all
 * capped at width_narrowed_bottom_sheet_content or all left at the caller's modifier.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.PlayerActionBottomSheet
import com.netflix.games.social.ui.components.bottomsheet.renderPlayerPairSheet
import com.netflix.games.social.ui.components.bottomsheet.renderPlayerSheet
import com.netflix.games.social.ui.viewmodels.SocialListViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

/**
 * Renders the player bottom sheets, narrowing them when the available width is over the threshold.
 */
@Composable
internal fun BoxWithConstraintsScope.BottomSheetContent(
    viewModel: SocialListViewModel,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    scope: CoroutineScope,
    modifier: Modifier,
    activityCallbacks: InGameSocialActivity.PlayerSelection?,
    currentUiState: State<SocialPlayerLoadingResult>,
    firstSheetState: State<Pair<AppView, SocialPlayerLoadingResult>>,
    secondSheetState: State<Pair<AppView, SocialPlayerLoadingResult>>,
) {
    // Computed once per composition, so the three sheets cannot disagree about whether to narrow.
    val wideContent = overWidthThreshold()
    // Through the by delegate, each read of sheetMap gets the current map value, and all three
    // sheets receive that same snapshot; collection is tied to the lifecycle, so updates pause
    // while it is below the started state.
    val sheetMap by viewModel.playersActionLoadingStates.asStateFlow().collectAsStateWithLifecycle()
    // Reading currentUiState.value here, rather than in the caller, keeps the recomposition
    // triggered by a player-state change inside this function.
    renderPlayerSheet(
        socialPlayerLoadingResult = currentUiState.value,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        parentView = appView,
        playersActionLoadingStates = sheetMap,
        coroutineScope = scope,
        modifier =
            if (wideContent) modifier.widthIn(max = width_narrowed_bottom_sheet_content) else modifier,
    )
    // The activity callbacks reach this sheet as loadingActivity and may be null when the screen
    // was created without them.
    renderPlayerPairSheet(
        socialPlayerLoadingResultPair = firstSheetState.value,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        playersActionLoadingStates = sheetMap,
        coroutineScope = scope,
        modifier =
            if (wideContent) modifier.widthIn(max = width_narrowed_bottom_sheet_content) else modifier,
        loadingActivity = activityCallbacks,
    )
    // The second pair uses the same nullable callbacks, but under the parameter name
    // playerSelection.
    PlayerActionBottomSheet(
        socialPlayerLoadingResultPair = secondSheetState.value,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        playersActionLoadingStates = sheetMap,
        coroutineScope = scope,
        modifier =
            if (wideContent) modifier.widthIn(max = width_narrowed_bottom_sheet_content) else modifier,
        playerSelection = activityCallbacks,
    )
}
