/*
 * Renders the report sheet's body and routes its dismissal back to the UI layer. renderContent
 * reads the current action-state map from the shared State, pads for the system bars and hands
 * everything to ReportSheet. When ReportSheet reports a dismissal as a hideSheet flag plus an
 * optional event, dismissThenEmit gives the emission to hideThen on the sheet state within
 * coroutineScope. emitUiEvent then wraps both values into OnReportConfirmationBottomSheetDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.content.ReportSheet
import com.netflix.games.social.ui.viewmodels.socialevents.OnReportConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the report sheet; hides the sheet before the selected event is forwarded.
 */
internal class PairSheetContent(
    private val playersState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    private val loadingResultPair: Pair<AppView, SocialPlayerLoadingResult>,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val loadingActivity: InGameSocialActivity.PlayerSelection?,
    private val bottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Declared as a ColumnScope extension inside the class, so callers reach it with
     * with(instance) from a column-scoped content lambda.
     */
    @Composable
    fun ColumnScope.renderContent() {
        // Reading value during composition, rather than capturing it at construction, gives
        // ReportSheet the map current at each recomposition. The map may be null when the player
        // has no entry.
        val playerStates = playersState.value
        // Status and navigation bar padding keep the report content out from under the system
        // bars.
        val insetPadding = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()

        // The dismissal lambda is invoked by ReportSheet, which supplies both the hideSheet flag
        // and the nullable event.
        ReportSheet(
            socialPlayerLoadingResultPair = loadingResultPair,
            socialActionAndLoadingResultMap = playerStates,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            modifier = insetPadding,
            onDismissRequest = { hideSheet, uiEvent ->
                bottomSheetState.dismissThenEmit(coroutineScope, uiEventHandler, hideSheet, uiEvent)
            },
            playerSelection = loadingActivity,
        )
    }

    /**
     * Emission runs as the block given to hideThen in coroutineScope, not synchronously from
     * the report content's callback.
     */
    private fun SheetState.dismissThenEmit(
        coroutineScope: CoroutineScope,
        uiEventHandler: UiEventHandler,
        hideSheet: Boolean,
        uiEvent: SocialUiEvent?,
    ) {
        // The coroutineScope and uiEventHandler parameters shadow the same-named fields.
        // renderContent passes those fields, so both names refer to the same objects.
        hideThen(
            coroutineScope = coroutineScope,
        ) {
            // Runs as hideThen's trailing block, not at the moment ReportSheet calls back.
            emitUiEvent(uiEventHandler, hideSheet, uiEvent)
        }
    }

    private fun emitUiEvent(
        uiEventHandler: UiEventHandler,
        hideSheet: Boolean,
        uiEvent: SocialUiEvent?,
    ) {
        // Both values are forwarded unchanged, and a null uiEvent stays null inside the dismiss
        // event.
        uiEventHandler.onUiEvent(
            OnReportConfirmationBottomSheetDismiss(hideSheet, uiEvent),
        )
    }
}
