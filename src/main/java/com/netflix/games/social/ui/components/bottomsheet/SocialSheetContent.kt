/*
 * Draws the block confirmation content inside a bottom sheet column. It passes along the app view
 * and state pair, the event handlers, the latest action states and the player selection listener.
 * When the block sheet asks to close, the companion helpers hide the sheet and then send an
 * OnBlockConfirmationBottomSheetDismiss event that carries the endOfFlow flag and an optional
 * follow-up event. The sheet state and coroutine scope come from the caller, so hiding and
 * dispatching use the sheet that hosts this content.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.content.BlockConfirmationSheet
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SocialSheetContent(
    private val actionStates: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    private val appViewAndState: Pair<AppView, SocialPlayerLoadingResult>,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val activityListener: InGameSocialActivity.PlayerSelection?,
    private val bottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    fun ColumnScope.renderContent() {
        // Keeps the block sheet content clear of the status and navigation bars.
        val contentModifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
        // Reading value here ties this composable to the action states, so it recomposes whenever
        // they change.
        val actionState = actionStates.value
        BlockConfirmationSheet.blockSheet(
            socialPlayerLoadingResultPair = appViewAndState,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            actionsResultFlows = actionState,
            modifier = contentModifier,
            onDismissRequest = { endOfFlow, uiEvent -> onActionClicked(
                bottomSheetState = bottomSheetState,
                coroutineScope = coroutineScope,
                uiEventHandler = uiEventHandler,
                endOfFlow = endOfFlow,
                uiEvent = uiEvent)
            },
            pageSelectionData = activityListener
        )
    }

    /**
     * These helpers take every dependency as a parameter and read no instance state.
     */
    companion object {
        // Hides the sheet first, then forwards the event.
        private fun onActionClicked(
            bottomSheetState: SheetState, coroutineScope: CoroutineScope,
            uiEventHandler: UiEventHandler, endOfFlow: Boolean, uiEvent: SocialUiEvent?
        ) {
            // The dispatch is passed as the block of hideThen and runs in coroutineScope, not
            // right away.
            bottomSheetState.hideThen(coroutineScope) {
                dispatchSocialEvent(uiEventHandler = uiEventHandler, endOfFlow = endOfFlow, uiEvent = uiEvent)
            }
        }

        /**
         * Packs endOfFlow and the possibly null uiEvent into one event for the UI event handler.
         */
        private fun dispatchSocialEvent(
            uiEventHandler: UiEventHandler,
            endOfFlow: Boolean,
            uiEvent: SocialUiEvent?
        ) = uiEventHandler.onUiEvent(OnBlockConfirmationBottomSheetDismiss(endOfFlow, uiEvent))
    }
}
